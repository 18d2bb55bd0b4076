/*
 * Deletes one version for one language: first the translation built for languageId, then the
 * version row itself, but only when a lookup of the version by id afterwards fails. Each
 * data-source call returns a DataResult. An Error from either delete goes through
 * getRepositoryErrorFromDataError and ends the work, so the version row is never touched if its
 * translation delete failed.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Version
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.deleteVersionWork(version: Version, languageId: Long): RepositoryResult<Boolean> {
    val versionToDelete = version.asDataModel(languageId = languageId)
    val result = dataSource
        .deleteVersionTranslation(versionTranslation = versionToDelete.translations.first())
    when (result) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteVersion() - version translation -> ${result.data}")
        }

        is DataResult.Error -> return getRepositoryErrorFromDataError(error = result.error)
    }
    val dataSourceResult = dataSource.getVersionWithTranslationsById(
        id = versionToDelete.id,
    )
    // A Success from the lookup keeps the version and still reports true; only an Error leads to
    // deleting the row.
    return when (dataSourceResult) {
        is DataResult.Success -> RepositoryResult.Success(data = true)
        is DataResult.Error -> {
            val resultToDeleteVersion = dataSource
                .deleteVersion(version = versionToDelete)
            when (resultToDeleteVersion) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteVersion() - version -> ${resultToDeleteVersion.data}")
                    return RepositoryResult.Success(data = true)
                }

                is DataResult.Error -> {
                    return getRepositoryErrorFromDataError(error = resultToDeleteVersion.error)
                }
            }
        }
    }
}
