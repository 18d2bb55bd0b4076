/*
 * Deletes one language through localDataSource, converting it with asLocalModel and turning the
 * local result into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Language
import com.zalnobex.local_data_source.LocalResult

/**
 * Errors are not returned raw: each LocalResult.Error is mapped by
 * getDataResultErrorFromLocalError.
 */
suspend fun DataSourceImpl.deleteLanguageResult(language: Language): DataResult<Int> =
    when (val result = localDataSource.deleteLanguage(language = language.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(data = result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
    }
