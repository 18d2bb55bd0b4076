/*
 * Inserts one ViewedItem through localDataSource after converting it to the local model, returning
 * a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertViewedItemResult(viewedItem: ViewedItem): DataResult<Long> {
    // Success passes the Long through, and errors are mapped by getDataResultErrorFromLocalError.
    return when (val result = localDataSource.insertViewedItem(viewedItem.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
