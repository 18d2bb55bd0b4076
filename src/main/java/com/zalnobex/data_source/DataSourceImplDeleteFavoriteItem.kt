package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.local_data_source.LocalResult

/**
 * Deletes a single favorite item.
 *
 * @param favoriteItem The favorite item to delete.
 * @return A DataResult representing the result of the deletion operation.
 */
internal suspend fun DataSourceImpl.deleteLocalFavoriteItem(favoriteItem: FavoriteItem): DataResult<Int> {
    // The Int from the local source is passed through unchanged, and local errors are translated,
    // so callers only ever see a DataResult.
    return when (val result = localDataSource.deleteFavoriteItem(favoriteItem.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
