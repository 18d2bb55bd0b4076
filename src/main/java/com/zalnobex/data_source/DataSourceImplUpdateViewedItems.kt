/*
 * Maps every viewed item to its local model, in list order, and sends the whole list in one local
 * update call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalResult

internal class DataSourceImplUpdateViewedItems(
    private val viewedItems: List<ViewedItem>,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Int> {
        // The batch yields a single Int on success, not one per item; local errors go through the
        // shared DataSourceImpl translator.
        return when (
            val result =
                dataSource.localDataSource.updateViewedItems(viewedItems.map { it.asLocalModel() })
        ) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
