/*
 * Looks up the organization currently selected in the app settings, in the language those settings
 * name. A call first reads the settings from the repository, then asks the repository for the
 * organization by the stored organization id and language id. Each repository result is turned
 * into a DomainResult, with errors passed through TreatRepositoryErrorHelper.treatError.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetCurrentOrganizationUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(): DomainResult<Organization> {
        val settingsResult = getAppSettings()

        // Only a successful settings read leads to the organization lookup. A failed read is
        // returned as is, so the second repository call is never made.
        return when (settingsResult) {
            is DomainResult.Success -> {
                val settings = settingsResult.data

                getOrganization(settings.currentOrganizationId, settings.currentLanguageId)
            }

            is DomainResult.Error -> settingsResult
            is DomainResult.Loading -> settingsResult
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))

            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }

    private suspend fun getOrganization(organizationId: Long, languageId: Long): DomainResult<Organization> {
        return when (val result = repository.getOrganization(organizationId, languageId)) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))

            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }
}
