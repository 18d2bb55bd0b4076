/*
 * Maps a concluded item to its data model and deletes it with one data-source call. On success it
 * logs the returned data and yields Success(true); otherwise it yields the repository error mapped
 * from the data error. The returns inside the inline run block exit the function itself.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ConcludedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.runDeleteConcludedItem(
    concludedItem: ConcludedItem
): RepositoryResult<Boolean> = run {
    val concludedItemDataModel = concludedItem.asDataModel()

    dataSource.deleteConcludedItem(concludedItemDataModel).let { result ->
        when (result) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteConcludedItem() - concludedItem -> ${result.data}")
                return RepositoryResult.Success(true)
            }
            is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
        }
    }
}
