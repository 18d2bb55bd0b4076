package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.local_data_source.LocalResult

/**
 * Inserts a concluded item into the local data source.
 *
 * @param concludedItem The [ConcludedItem] to be inserted.
 * @return A [DataResult] indicating the outcome of the operation:
 *         - [DataResult.Success] containing the inserted item ID if successful.
 *         - The error result mapped from the local error otherwise.
 */
internal suspend fun DataSourceImpl.insertConcludedItemResult(concludedItem: ConcludedItem): DataResult<Long> {
    // The local data source takes its own model, so the item is converted before the call.
    val localConcludedItem = concludedItem.asLocalModel()
    // Both LocalResult cases are handled. The ID passes through unchanged, and errors are mapped
    // rather than thrown.
    return when (val insertResult = localDataSource.insertConcludedItem(localConcludedItem)) {
        is LocalResult.Success -> DataResult.Success(insertResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
    }
}
