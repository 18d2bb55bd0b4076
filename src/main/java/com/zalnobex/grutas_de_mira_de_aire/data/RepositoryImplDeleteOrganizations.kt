/*
 * Deletes organizations in a batch. Every organization is mapped with the same languageId, and
 * their first translations are deleted in one call. Each organization is then looked up by id, and
 * those whose lookup fails are deleted one by one. The first failed organization delete returns
 * its error at once and leaves the remaining ones untouched. Success is returned when no delete
 * failed.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Organization
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun deleteOrganizations(
    organizations: List<Organization>,
    impl: RepositoryImpl,
    languageId: Long
): RepositoryResult<Boolean> {
    val organizationsDataModel =
        organizations.map { organization -> organization.asDataModel(languageId) }
    // Each model must hold at least one translation, or first() throws before anything is deleted.
    val organizationDataModelTranslations =
        organizationsDataModel.map { organizationDataModel -> organizationDataModel.translations.first() }

    // A failure here returns before any lookup, so no organization is deleted.
    val translationsDataResult =
        impl.dataSource.deleteOrganizationTranslations(organizationDataModelTranslations)

    when (translationsDataResult) {
        is DataResult.Success -> Log.i(
            "RepositoryImpl",
            "deleteOrganizations() - organization translations -> ${translationsDataResult.data}"
        )

        is DataResult.Error -> return impl.getRepositoryErrorFromDataError(
            error = translationsDataResult.error
        )
    }

    // Deletions made in earlier iterations stay in effect if a later one fails.
    organizationsDataModel.forEach { organizationDataModel ->
        val organizationDataResult =
            impl.dataSource.getOrganizationWithTranslationsById(organizationDataModel.id)
        when (organizationDataResult) {
            is DataResult.Success -> {
                // Do nothing
            }

            is DataResult.Error -> {
                val dataResult =
                    impl.dataSource.deleteOrganization(organization = organizationDataModel)

                when (dataResult) {
                    is DataResult.Success -> Log.i(
                        "RepositoryImpl",
                        "deleteOrganizations() - organization -> ${dataResult.data}"
                    )

                    is DataResult.Error -> return impl.getRepositoryErrorFromDataError(
                        dataResult.error
                    )
                }
            }
        }
    }

    return RepositoryResult.Success(data = true)
}
