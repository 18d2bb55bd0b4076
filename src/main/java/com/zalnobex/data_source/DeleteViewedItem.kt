/*
 * Deletes one viewed item by converting it to its local model and passing it to the local data
 * source.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalResult

internal class DeleteViewedItem(
    private val viewedItem: ViewedItem,
    private val dataSource: DataSourceImpl,
) {
    /**
     * The local Int is passed through unchanged on success, and a local error is converted by
     * DataSourceImpl into a DataResult error.
     */
    suspend fun execute(): DataResult<Int> {
        return when (val result = dataSource.localDataSource.deleteViewedItem(viewedItem.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
