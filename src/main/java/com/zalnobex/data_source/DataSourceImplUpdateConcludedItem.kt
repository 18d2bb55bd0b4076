/*
 * Maps one concluded item with asLocalModel, updates it through the local data source and turns
 * the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateConcludedItem(concludedItem: ConcludedItem) = when (val result = localDataSource.updateConcludedItem(concludedItem.asLocalModel())) {
    is LocalResult.Success -> DataResult.Success(result.data)

    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
}
