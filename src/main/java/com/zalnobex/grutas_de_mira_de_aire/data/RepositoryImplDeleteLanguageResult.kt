/*
 * Maps a Language to its data model and deletes it through the data source, returning
 * Success(true) or the repository form of the data error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log

import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Language
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.deleteLanguage(
    language: Language,
): RepositoryResult<Boolean> {
    // Convert Domain Language to Data Language
    val dataLanguage = language.asDataModel()
    return when (val deleteLanguage = dataSource.deleteLanguage(dataLanguage)) {
        is DataResult.Error -> {
            getRepositoryErrorFromDataError(deleteLanguage.error)
        }
        is DataResult.Success -> {
            // The value returned by the data source only goes to the log; the caller always gets
            // true here.
            Log.i("RepositoryImpl", "deleteLanguage() - language -> ${deleteLanguage.data}")
            RepositoryResult.Success(true)
        }
    }
}
