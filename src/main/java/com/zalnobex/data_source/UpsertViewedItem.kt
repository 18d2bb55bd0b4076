/*
 * Saves one viewed item through the local data source and returns a data-layer result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalResult

/**
 * Visible module-wide, and local errors are translated by getDataResultErrorFromLocalError.
 */
internal suspend fun DataSourceImpl.upsertViewedItem(
    viewedItem: ViewedItem,
): DataResult<Long> = when (val localResult =
    localDataSource.upsertViewedItem(viewedItem = viewedItem.asLocalModel())) {
    is LocalResult.Success -> DataResult.Success(data = localResult.data)
    is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
}
