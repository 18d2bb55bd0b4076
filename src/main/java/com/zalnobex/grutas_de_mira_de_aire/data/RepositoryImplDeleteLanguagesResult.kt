/*
 * Deletes a list of Languages in one data-source call after mapping each to its data model, so the
 * whole batch yields a single Success(true) or converted error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log

import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Language
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.deleteLanguages(
    languages: List<Language>,
): RepositoryResult<Boolean> {
    // Convert Domain Language to Data Language
    val dataLanguages = languages.map { it.asDataModel() }
    return when (val deleteLanguages = dataSource.deleteLanguages(dataLanguages)) {
        is DataResult.Error -> {
            getRepositoryErrorFromDataError(deleteLanguages.error)
        }
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteLanguages() - languages-> ${deleteLanguages.data}")
            // No per-language outcome is reported; the data from the source only reaches the log.
            RepositoryResult.Success(true)
        }
    }
}
