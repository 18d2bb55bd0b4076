package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.local_data_source.LocalResult

/**
 * Suspend function to insert a list of `ConcludedItem` objects into the local data source.
 *
 * @param concludedItems The list of `ConcludedItem` objects to be inserted.
 * @return A [DataResult] containing a list of inserted IDs on success, or the error result mapped from the local error on failure.
 */
internal suspend fun DataSourceImpl.insertConcludedItemsResult(concludedItems: List<ConcludedItem>): DataResult<List<Long>> {
    // Mapping keeps the input order and size. An empty list is passed on as an empty list.
    val localConcludedItems = concludedItems.map { it.asLocalModel() }
    // Any local error fails the whole call, and no partial ID list is returned.
    return when (val insertResult = localDataSource.insertConcludedItems(localConcludedItems)) {
        is LocalResult.Success -> DataResult.Success(insertResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
    }
}
