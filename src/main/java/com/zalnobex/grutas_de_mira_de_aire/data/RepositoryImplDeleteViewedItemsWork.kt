/*
 * Deletes several ViewedItems in one data-source call after mapping each to its data model. There
 * is no per-item result: one Success reports true for the whole list, and one Error becomes a
 * repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ViewedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.deleteViewedItemsWork(viewedItems: List<ViewedItem>): RepositoryResult<Boolean> {
    return when (
        val result = dataSource.deleteViewedItems(
            viewedItems = viewedItems.map { viewedItem -> viewedItem.asDataModel() },
        )
    ) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteViewedItems() - viewedItems -> ${result.data}")
            // result.data is only logged, so its value never changes the returned true.
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
    }
}
