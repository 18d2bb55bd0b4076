/*
 * Inserts several ViewedItem values in one local call, each converted with asLocalModel, and
 * rewraps the LocalResult as a DataResult of Longs.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertViewedItemsResult(viewedItems: List<ViewedItem>): DataResult<List<Long>> {
    // The mapped items keep the order of viewedItems.
    return when (val result =
        localDataSource.insertViewedItems(viewedItems.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
