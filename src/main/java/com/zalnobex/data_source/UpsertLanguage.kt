package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Language
import com.zalnobex.local_data_source.LocalResult

/**
 * Upserts a [Language] in the local data source.
 * @param language The [Language] to upsert.
 * @return The id of the inserted [Language].
 */
suspend fun DataSourceImpl.upsertLanguageResult(language: Language): DataResult<Long> {
    val localLanguage = language.asLocalModel()
    // The local id is returned as is; local errors become data errors, so callers only handle
    // DataResult.
    return when (val result = localDataSource.upsertLanguage(localLanguage)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
