package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Organization
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

/**
 * Action in charge of upserting the list of organizations along
 * with their translations list.
 * @param organizations Organizations to be upserted in the repository.
 * @param repository The [RepositoryImpl] instance
 * @param languageId Id of the language used when the operation is performed.
 */
internal class SaveOrganizationsAction(
    private val organizations: List<Organization>,
    private val repository: RepositoryImpl,
    private val languageId: Long
) {
    /**
     * Writes the organizations, then their translations. Returns Success(true) only when both
     * writes succeed, otherwise the mapped error of the first write that fails.
     */
    suspend operator fun invoke(): RepositoryResult<Boolean> {
        val localOrganizations = organizations.map { it.asDataModel(languageId) }

        // Only the first translation of each organization is upserted
        val organizationsTranslations = localOrganizations.map { org -> org.translations.first() }

        // Translations are collected before any write, so an organization mapped with no
        // translations throws from first() and nothing is upserted.
        val orgsUpsertResult = repository.dataSource.upsertOrganizations(localOrganizations)
        if (orgsUpsertResult is DataResult.Success) {
            Log.i("RepositoryImpl", "saveOrganizations() - organizations -> ${orgsUpsertResult.data}")
        } else if (orgsUpsertResult is DataResult.Error) {
            return repository.getRepositoryErrorFromDataError(orgsUpsertResult.error)
        }

        // Reached only after the organizations were written. A failure here returns an error, but
        // this method does not undo the first write.
        val orgsTranslationsUpsertResult = repository.dataSource.upsertOrganizationTranslations(organizationsTranslations)
        return when (orgsTranslationsUpsertResult) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "saveOrganizations() - organization translations -> ${orgsTranslationsUpsertResult.data}")
                RepositoryResult.Success(true)
            }
            is DataResult.Error -> repository.getRepositoryErrorFromDataError(orgsTranslationsUpsertResult.error)
        }
    }
}
