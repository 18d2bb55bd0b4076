/*
 * Deletes several viewed items by mapping each to its local model and handing the whole list to
 * the local data source in one call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalResult

internal class DeleteViewedItems(
    private val viewedItems: List<ViewedItem>,
    private val dataSource: DataSourceImpl,
) {
    /**
     * A success wraps the local Int unchanged, and a local error is converted through
     * DataSourceImpl's shared error mapper.
     */
    suspend fun execute(): DataResult<Int> {
        return when (val result = dataSource.localDataSource.deleteViewedItems(viewedItems.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
