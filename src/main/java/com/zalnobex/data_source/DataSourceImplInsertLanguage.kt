/*
 * Converts one language to its local model, inserts it through the local data source, and rewraps
 * the local outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Language
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertLanguage(language: Language): DataResult<Long> {
    val localModel = language.asLocalModel()
    return when (val localResult = localDataSource.insertLanguage(localModel)) {
        is LocalResult.Success -> {
            // The Long from the local insert is passed on unchanged.
            DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(localResult.localError)
        }
    }
}
