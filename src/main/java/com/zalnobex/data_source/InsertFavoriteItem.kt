package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.local_data_source.LocalResult

/**
 * Suspend function to insert a single `FavoriteItem` object into the local data source.
 *
 * @param favoriteItem The `FavoriteItem` object to be inserted.
 * @return A [DataResult] containing the inserted ID on success, or the error result mapped from the local error on failure.
 */
internal suspend fun DataSourceImpl.insertFavoriteItemResult(favoriteItem: FavoriteItem): DataResult<Long> {
    // The favorite is converted to the local model that insertFavoriteItem expects.
    val localFavoriteItem = favoriteItem.asLocalModel()
    // This when must cover every LocalResult case, so adding a case will need a branch here.
    return when (val insertResult = localDataSource.insertFavoriteItem(localFavoriteItem)) {
        is LocalResult.Success -> DataResult.Success(insertResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
    }
}
