/*
 * Updates one item through the local data source and returns its Int on success or the converted
 * local error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.suspendUpdateItem(item: Item): DataResult<Int> {
    val localItem = item.asLocalModel()
    val result = localDataSource.updateItem(localItem)
    // The success data is passed through unchanged.
    return when (result) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
