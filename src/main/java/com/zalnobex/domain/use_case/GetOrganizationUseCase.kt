/*
 * Loads one organization in the user's current language by chaining two repository calls. App
 * settings are read first to learn the current language id, and the organization is requested with
 * that id only if that read succeeds. Errors from either call are converted into domain errors by
 * the shared helper. A non-success result from the settings step is returned as is, and the
 * organization lookup is skipped.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetOrganizationUseCase(private val repository: Repository){

    suspend operator fun invoke(organizationId: Long): DomainResult<Organization> {
        // Settings must be read before the organization, because the language id that the
        // repository lookup needs comes from them.
        val resultAppSettings: DomainResult<AppSettings> = getAppSettings()
        return when(resultAppSettings){
            is DomainResult.Error -> resultAppSettings
            is DomainResult.Loading -> resultAppSettings
            is DomainResult.Success -> getOrganization(
                organizationId, resultAppSettings.data.currentLanguageId)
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


    /**
     * Both ids go straight to the repository; organizationId is not checked here.
     */
    private suspend fun getOrganization(
        organizationId: Long, languageId: Long): DomainResult<Organization> {
        return when(val resultRepositoryOrganization = repository.getOrganization(
            organizationId, languageId)){
            is RepositoryResult.Success -> DomainResult.Success(resultRepositoryOrganization.data)
            is RepositoryResult.Error -> {
                val error = TreatRepositoryErrorHelper.treatError(resultRepositoryOrganization.error)
                DomainResult.Error(error)
            }
        }
    }


}
