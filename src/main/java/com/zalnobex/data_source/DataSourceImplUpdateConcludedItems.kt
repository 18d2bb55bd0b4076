/*
 * Maps each concluded item to its local model and updates the list in one local data source call,
 * returning the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateConcludedItems(concludedItems: List<ConcludedItem>) = when (val result = localDataSource.updateConcludedItems(concludedItems.map {
    it.asLocalModel()
})) {
    is LocalResult.Success -> DataResult.Success(result.data)

    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
}
