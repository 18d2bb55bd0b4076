/*
 * Converts an item translation to its local model and runs the local data source's update,
 * rewrapping the outcome as a data result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateItemTranslation(itemTranslation: ItemTranslation): DataResult<Int> {

    val parameter = itemTranslation.asLocalModel()

    // On success the returned Int is passed through unchanged.
    return when (val result = localDataSource.updateItemTranslation(parameter)) {
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        is LocalResult.Success -> DataResult.Success(result.data)
    }
}
