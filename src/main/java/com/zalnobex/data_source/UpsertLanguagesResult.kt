/*
 * Stores languages through the local data source and turns its LocalResult into a DataResult,
 * keeping the Long list on success.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Language
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertLanguagesResult(
    languages: List<Language>
): DataResult<List<Long>> {
    // The mapping keeps input order, so the local call receives the languages in the caller's
    // sequence.
    val localUpsertLanguagesResult =
        localDataSource.upsertLanguages(languages = languages.map { it.asLocalModel() })
    return when (localUpsertLanguagesResult) {
        is LocalResult.Success -> {
            DataResult.Success(localUpsertLanguagesResult.data)
        }

        is LocalResult.Error -> getDataResultErrorFromLocalError(
            error = localUpsertLanguagesResult.localError
        )
    }
}
