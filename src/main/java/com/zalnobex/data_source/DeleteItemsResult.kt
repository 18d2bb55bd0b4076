/*
 * Deletes several items with a single local call and wraps the outcome in a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.LocalResult

/**
 * Mapping happens before the call, so the local layer sees only local models, in the original list
 * order.
 */
suspend fun DataSourceImpl.deleteItemsResult(items: List<Item>): DataResult<Int> =
    when (val result = localDataSource.deleteItems(items = items.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(data = result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
    }
