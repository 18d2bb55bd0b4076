/*
 * Maps one viewed item to its local model, passes it to the local update call and wraps the
 * outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalResult

internal class DataSourceImplUpdateViewedItem(
    private val viewedItem: ViewedItem,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Int> {
        // A success keeps its Int unchanged; errors go to the DataSourceImpl's shared translator.
        return when (
            val result = dataSource.localDataSource.updateViewedItem(viewedItem.asLocalModel())
        ) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
