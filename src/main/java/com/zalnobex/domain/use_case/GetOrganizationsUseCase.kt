/*
 * Lists all organizations in the current language, sorted by position. It first reads app settings
 * through the repository to get the current language id. If that read does not succeed, it returns
 * that result at once; otherwise it fetches the organizations for that language. Repository errors
 * from either call are turned into domain errors by the shared helper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetOrganizationsUseCase(private val repository: Repository) {

    suspend operator fun invoke(): DomainResult<List<Organization>> {
        // A failed settings read ends the call here, so no organization request is made without a
        // language id.
        return when(val resultAppSettings: DomainResult<AppSettings> = getAppSettings()){
            is DomainResult.Error -> resultAppSettings
            is DomainResult.Loading -> resultAppSettings
            is DomainResult.Success -> getOrganizations(resultAppSettings.data.currentLanguageId)
        }

    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when(val repositoryResultAppSettings = repository.getAppSettings()){
            is RepositoryResult.Success -> DomainResult.Success(repositoryResultAppSettings.data)
            is RepositoryResult.Error ->{
                val error = TreatRepositoryErrorHelper
                    .treatError(repositoryResultAppSettings.error)
                DomainResult.Error(error)
            }
        }
    }

    private suspend fun getOrganizations(languageId: Long): DomainResult<List<Organization>> {
        return when (val resultRepositoryOrganizations:
                RepositoryResult<List<Organization>> = repository.getOrganizations(languageId)) {
            is RepositoryResult.Success -> {
                // Stable sort: organizations that share a position keep the repository's order;
                // e.g. positions 3, 1, 3 for X, Y, Z give Y, X, Z. An empty list yields an empty
                // success.
                val orderedListOrganizations: List<Organization> = resultRepositoryOrganizations.data.sortedBy {
                        organization -> organization.position
                            }
                DomainResult.Success(orderedListOrganizations)
            }

            is RepositoryResult.Error ->{
                val error = TreatRepositoryErrorHelper.treatError(resultRepositoryOrganizations.error)
                DomainResult.Error(error)
            }
        }

    }
}
