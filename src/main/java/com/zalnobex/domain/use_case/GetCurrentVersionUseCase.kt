/*
 * Loads the app settings and then the Version that those settings currently point to. The current
 * version, language, organization, tour and user ids are read from the settings and passed to the
 * repository. Each repository result becomes a DomainResult, and errors go through
 * TreatRepositoryErrorHelper first. A settings failure returns at once, so the version is not
 * requested.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

/**
 * Lê a versão atual associada à organização, tour, idioma e usuário.
 */
class GetCurrentVersionUseCase(
    private val repository: Repository
) {

    suspend operator fun invoke(): DomainResult<Version> {
        // getAppSettings only yields Error or Success, so the Loading branch just keeps this when
        // exhaustive; either non-success result is returned unchanged.
        return when (val appSettingsResult = getAppSettings()) {
            is DomainResult.Error -> appSettingsResult
            is DomainResult.Loading -> appSettingsResult
            is DomainResult.Success -> {
                val appSettings = appSettingsResult.data
                getVersion(
                    versionId = appSettings.currentVersionId,
                    languageId = appSettings.currentLanguageId,
                    organizationId = appSettings.currentOrganizationId,
                    tourId = appSettings.currentTourId,
                    userId = appSettings.currentUserId
                )
            }
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        // The repository has two outcomes, and each maps one-to-one to a DomainResult; the raw
        // error is converted by treatError before it is wrapped.
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }
    private suspend fun getVersion(
        versionId: Long,
        languageId: Long,
        organizationId: Long,
        tourId: Long,
        userId: Long): DomainResult<Version> {
        // Named arguments matter here because all five ids are Long, and swapping any two would
        // still compile.
        return when (val result = repository.getVersion(
            versionId = versionId,
            languageId = languageId,
            organizationId = organizationId,
            tourId = tourId,
            userId = userId)) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }
}
