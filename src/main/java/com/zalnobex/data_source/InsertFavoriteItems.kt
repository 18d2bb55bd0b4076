package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.local_data_source.LocalResult

/**
 * Suspend function to insert a list of `FavoriteItem` objects into the local data source.
 *
 * @param favoriteItems The list of `FavoriteItem` objects to be inserted.
 * @return A [DataResult] containing a list of inserted IDs on success, or the error result mapped from the local error on failure.
 */
internal suspend fun DataSourceImpl.insertFavoriteItemsResult(favoriteItems: List<FavoriteItem>): DataResult<List<Long>> {
    // Mapping an empty list gives an empty list, which is still passed to the local data source.
    val localFavoriteItems = favoriteItems.map { it.asLocalModel() }
    // Success forwards the local ID list untouched. Errors are translated, so callers never see a
    // LocalResult.
    return when (val insertResult = localDataSource.insertFavoriteItems(localFavoriteItems)) {
        is LocalResult.Success -> DataResult.Success(insertResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
    }
}
