/*
 * Maps a domain language to its data model and upserts it, giving Success(true) or the repository
 * error converted from the data source error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Language
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.saveLanguage(language: Language): RepositoryResult<Boolean> {
    return when (val result = dataSource.upsertLanguage(language.asDataModel())) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveLanguage() - language -> ${result.data}")
            // The upserted value is only logged, not returned.
            RepositoryResult.Success(data = true)
        }
        is DataResult.Error -> { getRepositoryErrorFromDataError(result.error) }
    }
}
