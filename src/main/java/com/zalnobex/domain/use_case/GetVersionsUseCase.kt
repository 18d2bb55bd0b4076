/*
 * Lists the versions available under the current app settings, ordered by their position. It reads
 * AppSettings from the repository, takes the language, organization, tour and user ids from them,
 * and requests the matching versions. Both repository results become DomainResult values, and
 * errors are converted with TreatRepositoryErrorHelper. If reading the settings fails, that error
 * is returned and no version query is made.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetVersionsUseCase (
    private val repository: Repository,
) {
    suspend operator fun invoke(): DomainResult<List<Version>> {
        val appSettingsDomainResult = getAppSettings()
        return appSettingsDomainResult.let {
            when (appSettingsDomainResult) {
                is DomainResult.Success -> {
                    // The ids are read from the settings again on every invocation, so a settings
                    // change takes effect on the next call without building a new use case.
                    getVersions(
                        appSettingsDomainResult.data.currentLanguageId,
                        appSettingsDomainResult.data.currentOrganizationId,
                        appSettingsDomainResult.data.currentTourId,
                        appSettingsDomainResult.data.currentUserId
                    )
                }
                is DomainResult.Error -> appSettingsDomainResult
                is DomainResult.Loading -> appSettingsDomainResult
            }
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val appSettingsRepositoryResult = repository.getAppSettings()) {
            is RepositoryResult.Success -> {
                DomainResult.Success(appSettingsRepositoryResult.data)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(
                    TreatRepositoryErrorHelper.treatError(appSettingsRepositoryResult.error)
                )
            }
        }
    }

    private suspend fun getVersions(
        languageId: Long,
        organizationId: Long,
        tourId: Long,
        userId: Long
    ): DomainResult<List<Version>> {
        return when (val versionsDataRepositoryResult =
            repository.getVersions(
                languageId,
                organizationId,
                tourId,
                userId
            )) {
            is RepositoryResult.Success -> {
                // sortedBy returns a new list in ascending position order and keeps equal
                // positions in the repository's order, so positions 3, 1, 2 come out as 1, 2, 3,
                // and an empty list stays empty.
                DomainResult.Success(versionsDataRepositoryResult.data.sortedBy { it.position })
            }
            is RepositoryResult.Error -> {
                // On failure no partial list is returned, only the treated error.
                DomainResult.Error(
                    TreatRepositoryErrorHelper.treatError(versionsDataRepositoryResult.error)
                )
            }
        }
    }
}
