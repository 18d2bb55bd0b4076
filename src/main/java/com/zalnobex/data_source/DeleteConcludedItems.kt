/*
 * Deletes a list of concluded items in one local call, mapping each item first, and converts the
 * LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteConcludedItems(concludedItems: List<ConcludedItem>): DataResult<Int> {
    // Local errors go through getDataResultErrorFromLocalError.
    return when (val result =
        localDataSource.deleteConcludedItems(concludedItems.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
