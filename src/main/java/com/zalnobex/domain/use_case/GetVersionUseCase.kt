/*
 * Loads one version scoped to the current app settings: it first reads the stored AppSettings,
 * then passes their language, organization, tour and user ids, along with the caller's version id,
 * to the repository's version query. Each repository result is mapped into a DomainResult, and
 * errors go through TreatRepositoryErrorHelper. The settings read must finish first because the
 * query needs its ids, and a failed settings read ends the flow without querying for the version.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetVersionUseCase (
    private val repository: Repository,
) {
    /**
     * On success this returns the version, and if the settings could not be read it returns that
     * settings error unchanged.
     */
    suspend operator fun invoke(versionId: Long): DomainResult<Version> {
        val appSettingsDomainResult = getAppSettings()
        return appSettingsDomainResult.let {
            when (appSettingsDomainResult) {
                is DomainResult.Success -> {
                    // All five arguments are Long, so the compiler cannot catch a swapped order;
                    // they must match getVersion's parameter order.
                    getVersion(
                        versionId,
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

    /**
     * The repository's version is wrapped as it is, with no filtering or reordering.
     */
    private suspend fun getVersion(
        versionId: Long,
        languageId: Long,
        organizationId: Long,
        tourId: Long,
        userId: Long
    ): DomainResult<Version> {
        return when (val versionDataRepositoryResult =
            repository.getVersion(
                versionId,
                languageId,
                organizationId,
                tourId,
                userId
            )) {
            is RepositoryResult.Success -> {
                DomainResult.Success(versionDataRepositoryResult.data)
            }
            is RepositoryResult.Error -> {
                // A missing or failed version surfaces only as the treated error, and the settings
                // already read are not returned.
                DomainResult.Error(
                    TreatRepositoryErrorHelper.treatError(versionDataRepositoryResult.error)
                )
            }
        }
    }
}
