/*
 * Maps items to local models and sends them in one call to the local items update, returning its
 * result as a data result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.LocalResult

private suspend fun DataSourceImpl.updateItems(items: List<Item>): DataResult<Int> {

    // Mapping keeps the input order.
    val parameter = items.map { it.asLocalModel() }

    return when (val result = localDataSource.updateItems(parameter)) {
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        is LocalResult.Success -> DataResult.Success(result.data)
    }
}
