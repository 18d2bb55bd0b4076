/*
 * Maps all items to local models and inserts them in one local call; success returns the local
 * List<Long>, errors go through getDataResultErrorFromLocalError.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertItems(items: List<Item>): DataResult<List<Long>> {
    return localDataSource.insertItems(items.map { it.asLocalModel() }).let {
        return@let when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
}
