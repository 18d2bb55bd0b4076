/*
 * Maps one item to its local model, inserts it locally and translates the LocalResult into a
 * DataResult, wrapping the Long on success.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertItem(item: Item): DataResult<Long> {
    return localDataSource.insertItem(item.asLocalModel()).let {
        return@let when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
}
