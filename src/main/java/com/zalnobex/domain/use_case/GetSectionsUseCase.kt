/*
 * Lists the sections of a tour in the language set in the app settings, ordered by position.
 * invoke reads the settings and returns any failure unchanged, then requests the tour's sections
 * with currentLanguageId. In both steps, TreatRepositoryErrorHelper.treatError converts repository
 * errors into DomainResult.Error.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetSectionsUseCase(
  private val repository: Repository
) {
    suspend operator fun invoke(tourId: Long): DomainResult<List<Section>> {
        val appSettingsDomainResult = getAppSettings()

        // A settings failure stops here, so the sections are never requested without a language
        // id.
        if (appSettingsDomainResult is DomainResult.Error) {
            return appSettingsDomainResult
        }

        val appSettings = (appSettingsDomainResult as DomainResult.Success).data

        return getSections(tourId, appSettings.currentLanguageId)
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

    private suspend fun getSections(tourId: Long, languageId: Long): DomainResult<List<Section>> {
        return when (val sectionsRepoResult = repository.getSectionsByTourId(tourId, languageId)) {
            is RepositoryResult.Success -> {
                // Sorts ascending by position into a new list; sortedBy is stable, so positions 3,
                // 1, 1 in repository order A, B, C give B, C, A.
                val sections = sectionsRepoResult.data.sortedBy { it.position }
                DomainResult.Success(sections)
            }
            is RepositoryResult.Error -> {
                val appError = TreatRepositoryErrorHelper.treatError(sectionsRepoResult.error)
                return DomainResult.Error(error = appError)
            }
        }
    }
}
