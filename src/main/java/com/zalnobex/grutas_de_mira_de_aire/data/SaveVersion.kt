package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Version
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

override suspend fun saveVersion(
    version: Version,
    languageId: Long
    ): RepositoryResult<Boolean> = withContext(Dispatchers.IO) {
    // first() throws if the mapped version has no translations, and this happens before anything
    // is written.
    val versionTranslation = version.asDataModel(languageId)
    val versionTitleAndDescription = versionTranslation.translations.first()
    // The version is written first; on error we return at once, so no translation is written.
    when (val result = dataSource.upsertVersion(versionTranslation)) {
        is DataResult.Success ->
            Log.i(TAG, "saveVersion() - version -> ${result.data}")
        is DataResult.Error ->
            return@withContext getRepositoryErrorFromDataError(result.error)
    }
    // A failure here leaves the version upserted above in place.
    return@withContext when (val result = dataSource.upsertVersionTranslation(versionTitleAndDescription)) {
        is DataResult.Success ->{
            Log.i(TAG, "saveVersion() - version translation -> ${result.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
    }
}
