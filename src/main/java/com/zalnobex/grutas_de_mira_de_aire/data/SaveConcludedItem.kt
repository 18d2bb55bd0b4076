/*
 * Maps one concluded item to its data model and upserts it with a single data-source call. It
 * returns true on success or converts the data error into a repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ConcludedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveConcludedItem(
    concludedItem: ConcludedItem
): RepositoryResult<Boolean> {
    val dataModel = concludedItem.asDataModel()
    // The result is bound inside when so the success branch can log its data.
    return when (val upsertResult = this.dataSource.upsertConcludedItem(dataModel)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveConcludedItem() - concludedItem -> ${upsertResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(upsertResult.error)
    }
}
