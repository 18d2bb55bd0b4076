/*
 * Stores an organization in two ordered steps: the organization mapped for the given language,
 * then one of its translations, with each data source result turned into a repository result. An
 * organization error returns at once, so no translation is written.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Organization
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.saveOrganization(organization: Organization, languageId: Long): RepositoryResult<Boolean> {
    val dataOrganization = organization.asDataModel(languageId)
    // the first translation is saved separately once the organization itself is stored
    val dataOrganizationTranslation = dataOrganization.translations.first()
    when (val result = dataSource.upsertOrganization(dataOrganization)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveOrganization() - organization -> ${result.data}")
        }
        is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
    }

    return when (val upsertTranslationResult = dataSource.upsertOrganizationTranslation(dataOrganizationTranslation)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveOrganization() - organization translation -> ${upsertTranslationResult.data}")
            // Only the flag is returned; the upserted translation is logged and dropped.
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> { getRepositoryErrorFromDataError(upsertTranslationResult.error) }
    }
}
