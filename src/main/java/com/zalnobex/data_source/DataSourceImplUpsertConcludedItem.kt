/*
 * Maps one concluded item to its local model, upserts it through the local data source and wraps
 * the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.local_data_source.LocalResult

internal class DataSourceImplUpsertConcludedItem(
    private val concludedItem: ConcludedItem,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Long> {
        // A success passes its Long through; a local error is translated by the DataSourceImpl
        // passed in.
        return when (
            val result = dataSource.localDataSource.upsertConcludedItem(concludedItem.asLocalModel())
        ) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
