/*
 * Deletes one organization's translation for the given language. It then deletes the organization
 * record itself only if looking it up with its translations by id fails afterwards. Errors from
 * either delete are turned into repository errors through impl, and a successful lookup ends the
 * call early with success.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Organization
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun deleteOrganization(
    organization: Organization,
    languageId: Long,
    impl: RepositoryImpl,
): RepositoryResult<Boolean> {
    val organizationDataModel = organization.asDataModel(languageId)
    // Only this first translation of the mapped model is deleted, and first() throws if the list
    // is empty.
    val translation = organizationDataModel.translations.first()

    val translationDataResult = impl.dataSource.deleteOrganizationTranslation(
        organizationTranslation = translation
    )

    when (translationDataResult) {
        is DataResult.Success -> Log.i(
            "RepositoryImpl",
            "deleteOrganization() - organization translation -> ${translationDataResult.data}"
        )

        is DataResult.Error -> return impl.getRepositoryErrorFromDataError(
            error = translationDataResult.error
        )
    }

    // This lookup runs after the translation delete. A Success returns true and leaves the
    // organization in place, and only an Error falls through to the delete below.
    val organizationDataResult =
        impl.dataSource.getOrganizationWithTranslationsById(organizationDataModel.id)
    when (organizationDataResult) {
        is DataResult.Success -> return RepositoryResult.Success(data = true)

        is DataResult.Error -> {
            // Do nothing
        }
    }

    val dataResult = impl.dataSource.deleteOrganization(organizationDataModel)
    return when (dataResult) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteOrganization() - organization -> ${dataResult.data}")
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> impl.getRepositoryErrorFromDataError(dataResult.error)
    }
}
