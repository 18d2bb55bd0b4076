/*
 * Deletes a list of languages in one local call, mapping each to its local model before sending.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Language
import com.zalnobex.local_data_source.LocalResult

/**
 * A success forwards its Int payload unchanged, and an error is translated into a DataResult
 * error.
 */
suspend fun DataSourceImpl.deleteLanguagesResult(languages: List<Language>): DataResult<Int> =
    when (val result = localDataSource.deleteLanguages(
        languages = languages.map { it.asLocalModel() }
    )) {
        is LocalResult.Success -> DataResult.Success(data = result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
    }
