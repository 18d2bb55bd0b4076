package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.local_data_source.LocalResult

/**
 * Deletes a list of favorite items.
 *
 * @param favoriteItems The list of favorite items to delete.
 * @return A DataResult representing the result of the deletion operation.
 */
internal suspend fun DataSourceImpl.deleteLocalFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<Int> {
    // Conversion happens before the call, so the local source only receives local models; an empty
    // list is forwarded as empty.
    val localFavoriteItems = favoriteItems.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteFavoriteItems(localFavoriteItems)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
