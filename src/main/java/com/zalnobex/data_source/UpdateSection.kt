/*
 * Converts a Section to its local model, updates it through the local data source and rewraps the
 * LocalResult as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Section
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateSection(section: Section): DataResult<Int> {
    val localModel = section.asLocalModel()
    val result = localDataSource.updateSection(localModel)
    // The when is an expression without an else, so these two branches must cover every
    // LocalResult.
    return when (result) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
