/*
 * Deletes one concluded item: the model is mapped with asLocalModel, the local data source deletes
 * it, and the LocalResult becomes a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteConcludedItem(concludedItem: ConcludedItem): DataResult<Int> {
    return when (val result = localDataSource.deleteConcludedItem(concludedItem.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
