/*
 * Batch form of single-version deletion. All translations for languageId are removed in one
 * deleteVersionTranslations call, then each version is looked up and removed separately. Versions
 * are handled in list order. The first failing deleteVersion returns its mapped error at once, so
 * earlier versions stay deleted and later ones are not checked.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Version
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.deleteVersionsWork(versions: List<Version>, languageId: Long): RepositoryResult<Boolean> {
    val versionsToDelete = versions.map { version -> version.asDataModel(languageId = languageId) }
    // One translation per version, taken with first(), so each mapped version needs a non-empty
    // translations list. If this batch delete fails, no version is looked up.
    val result = dataSource.deleteVersionTranslations(versionTranslations = versionsToDelete.map { version -> version.translations.first() })
    when (result) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteVersions() - version translations -> ${result.data}")
        }

        is DataResult.Error -> return getRepositoryErrorFromDataError(error = result.error)
    }
    versionsToDelete.forEach { version ->
        val dataSourceResult = dataSource.getVersionWithTranslationsById(
            id = version.id,
        )
        when (dataSourceResult) {
            is DataResult.Success -> {
                // the version is kept
            }

            is DataResult.Error -> {
                // An Error from the lookup by id is what triggers deleting the version row; a
                // Success leaves it in place.
                val resultToDeleteVersion = dataSource
                    .deleteVersion(version = version)
                when (resultToDeleteVersion) {
                    is DataResult.Success -> {
                        Log.i("RepositoryImpl", "deleteVersions() - version -> ${resultToDeleteVersion.data}")
                    }

                    is DataResult.Error -> return getRepositoryErrorFromDataError(error = resultToDeleteVersion.error)
                }
            }
        }
    }
    // Reached only when no triggered deleteVersion failed. With an empty list, the result depends
    // only on the batch translation delete.
    return RepositoryResult.Success(data = true)
}
