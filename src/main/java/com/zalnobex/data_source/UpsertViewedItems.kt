/*
 * Saves a list of viewed items in one local call, each converted to its local model, and returns a
 * data-layer result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalResult

/**
 * Success passes the local list of Longs through unchanged.
 */
internal suspend fun DataSourceImpl.upsertViewedItems(
    viewedItems: List<ViewedItem>,
): DataResult<List<Long>> = when (val localResult =
    localDataSource.upsertViewedItems(viewedItems = viewedItems.map { it.asLocalModel() })) {
    is LocalResult.Success -> DataResult.Success(data = localResult.data)
    is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
}
