/*
 * Deletes a list of concluded items with one batch data-source call after mapping each item to its
 * data model. A successful call is logged and reported as Success(true), and an error is converted
 * by getRepositoryErrorFromDataError.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ConcludedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.runDeleteConcludedItems(
    concludedItems: List<ConcludedItem>
): RepositoryResult<Boolean> = run {
    // An empty input list still reaches the data source, as an empty list.
    val concludedItemDataModels = concludedItems.map { concludedItem ->
        concludedItem.asDataModel()
    }

    dataSource.deleteConcludedItems(concludedItemDataModels).let { result ->
        when (result) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteConcludedItems() - concludedItems -> ${result.data}")
                return RepositoryResult.Success(true)
            }
            is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
        }
    }
}
