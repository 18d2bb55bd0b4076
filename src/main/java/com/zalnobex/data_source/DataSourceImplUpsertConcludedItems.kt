/*
 * Maps concluded items to local models, upserts them in a single local data source call and turns
 * its LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertConcludedItems(concludedItems: List<ConcludedItem>): DataResult<List<Long>> {
    // An empty input list is passed on as an empty list, not skipped.
    val localConcludedItems = concludedItems.map { it.asLocalModel() }
    return when (val result = localDataSource.upsertConcludedItems(localConcludedItems)) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
