/*
 * Maps each concluded item to its data model and upserts the whole list in one data-source call.
 * Success yields true, and an error is converted by getRepositoryErrorFromDataError.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ConcludedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveConcludedItems(
    concludedItems: List<ConcludedItem>
): RepositoryResult<Boolean> {
    // An empty input still reaches the data source as an empty upsert.
    val dataModelList = concludedItems.map { concludedItem ->
        concludedItem.asDataModel()
    }
    return when (val upsertResult = this.dataSource.upsertConcludedItems(dataModelList)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveConcludedItems() - concludedItem -> ${upsertResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(upsertResult.error)
    }
}
