package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Version
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

override suspend fun saveVersions(
    versions: List<Version>,
    languageId: Long
    ): RepositoryResult<Boolean> = withContext(Dispatchers.IO) {
    val versionTranslations = versions.map { it.asDataModel(languageId) }
    // Mapping runs before any write, so a version without translations makes first() throw with
    // nothing saved. Only each version's first translation is kept.
    val versionTitlesAndDescriptions = versionTranslations.map { it.translations.first() }

    // All versions are upserted before any translation; an error returns before translations are
    // written.
    when (val versionResult = dataSource.upsertVersions(versionTranslations)) {
        is DataResult.Success ->
            Log.i(TAG, "saveVersions() - versions -> ${versionResult.data}")
        is DataResult.Error ->
            return@withContext getRepositoryErrorFromDataError(versionResult.error)
    }

    return@withContext when (val result = dataSource.upsertVersionTranslations(
        versionTitlesAndDescriptions
        )) {
        is DataResult.Success ->{
            Log.i(TAG, "saveVersions() - version translations -> ${result.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
    }
}
