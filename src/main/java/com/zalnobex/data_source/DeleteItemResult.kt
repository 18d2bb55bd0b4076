/*
 * Deletes a single item in local storage and reports the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.LocalResult

/**
 * A local success passes its Int payload through unchanged, and a local error is mapped by
 * getDataResultErrorFromLocalError.
 */
suspend fun DataSourceImpl.deleteItemResult(item: Item): DataResult<Int> =
    when (val result = localDataSource.deleteItem(item = item.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(data = result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
    }
