/*
 * Maps a ViewedItem to its data model, deletes it through the data source, and turns the
 * DataResult into a RepositoryResult: true on success, or the mapped repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ViewedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.deleteViewedItemWork(viewedItem: ViewedItem): RepositoryResult<Boolean> {
    val dataModel = viewedItem.asDataModel()
    return when (val result = dataSource.deleteViewedItem(viewedItem = dataModel)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteViewedItem() - viewedItem -> ${result.data}")
            // The data-source payload is only logged; any Success reports true.
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> getRepositoryErrorFromDataError(error = result.error)
    }
}
