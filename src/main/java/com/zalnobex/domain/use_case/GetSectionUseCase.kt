/*
 * Fetches one section in the language set in the app settings. invoke reads the settings first and
 * returns any failure unchanged. Only on success does it pass currentLanguageId with the section
 * id to the repository. Each repository error goes through TreatRepositoryErrorHelper.treatError
 * and comes back as DomainResult.Error, so callers see only DomainResult.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetSectionUseCase(
  private val repository: Repository
) {
    suspend operator fun invoke(sectionId: Long): DomainResult<Section> {
        val appSettingsDomainResult = getAppSettings()

        // The section call needs the language id, so a settings failure ends here without a second
        // repository call.
        if (appSettingsDomainResult is DomainResult.Error) {
            return appSettingsDomainResult
        }

        // Only a non-Error result reaches this line; any other case would make the cast throw.
        val appSettings = (appSettingsDomainResult as DomainResult.Success).data

        return getSection(sectionId, appSettings.currentLanguageId)
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val appSettingsRepoResult = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(appSettingsRepoResult.data)
            is RepositoryResult.Error -> {
                val appError = TreatRepositoryErrorHelper.treatError(appSettingsRepoResult.error)
                return DomainResult.Error(error = appError)
            }
        }
    }

    private suspend fun getSection(sectionId: Long, languageId: Long): DomainResult<Section> {
        return when (val sectionRepoResult = repository.getSection(sectionId = sectionId, languageId)) {
            is RepositoryResult.Success -> DomainResult.Success(sectionRepoResult.data)
            is RepositoryResult.Error -> {
                val appError = TreatRepositoryErrorHelper.treatError(sectionRepoResult.error)
                return DomainResult.Error(error = appError)
            }
        }
    }
}
