/*
 * Converts a list of languages to local models and inserts them in one local call, rewrapping the
 * outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Language
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertLanguages(languages: List<Language>): DataResult<List<Long>> {
    // Mapping keeps list order, and an empty list stays empty.
    val localModels = languages.map { it.asLocalModel() }
    return when (val localResult = localDataSource.insertLanguages(localModels)) {
        is LocalResult.Success -> {
            DataResult.Success(localResult.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(localResult.localError)
        }
    }
}
