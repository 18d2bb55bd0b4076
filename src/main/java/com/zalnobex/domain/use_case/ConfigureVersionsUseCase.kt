package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class ConfigureVersionsUseCase(
    private val repository: Repository
) {
    /**
     * Fails only when settings or downloads can't be read; a language whose save or reload fails
     * is skipped, and the result is still Success(true).
     */
    suspend operator fun invoke(versionsByLanguage: Map<Long, List<Version>>): DomainResult<Boolean> {
        val appSettingsResult = getAppSettings()
        if (appSettingsResult is DomainResult.Error) {
            return appSettingsResult
        }
        val appSettings = (appSettingsResult as DomainResult.Success).data


        val downloads = getDownloads(appSettings.currentUserId)
        if (downloads is DomainResult.Error) {
            return downloads
        }
        val downloadVersions = (downloads as DomainResult.Success).data
        // Versions are left untouched while the user has downloads
        if (downloadVersions.isNotEmpty()) {
            return DomainResult.Success(true)
        }

        for ((languageId, versions) in versionsByLanguage) {
            val currentVersions = getVersions(
                languageId = languageId,
                organizationId = appSettings.currentOrganizationId,
                tourId = appSettings.currentTourId,
                userId = appSettings.currentUserId
            )

            val isSaved = saveVersions(versions, languageId)
            // A failed save leaves stored rows unchanged, so nothing is pruned. An empty list
            // before saving, either a first load or a failed read, also means nothing to prune.
            if (!isSaved || currentVersions.isEmpty()) {
                continue
            }

            // Read back after saving, so the list holds the stored rows plus the ones just saved.
            val newVersions = getVersions(
                languageId = languageId,
                organizationId = appSettings.currentOrganizationId,
                tourId = appSettings.currentTourId,
                userId = appSettings.currentUserId
            )

            // Keep only versions whose id occurs in just one of the two lists
            val allVersions = newVersions + versions
            // Ids in both lists form groups of two and are dropped. Stored ids missing from the
            // incoming list remain and are deleted. Example: stored {1, 2, 3}, incoming {1, 2}: id
            // 3 occurs once and is deleted.
            val allFilteredVersions = allVersions.groupBy { it.id }
                .filter {
                    it.value.size == 1
                }
                .flatMap {
                    it.value
                }.distinct()
            // The Boolean result is ignored; a failed delete still lets the loop go on.
            deleteVersions(allFilteredVersions, languageId)
        }
        return DomainResult.Success(true)
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val response = repository.getAppSettings()) {
            is RepositoryResult.Success -> {
                DomainResult.Success(response.data)
            }

            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(response.error))
            }
        }
    }

    private suspend fun getDownloads(userId: Long): DomainResult<List<Download>> {
        return when (val response = repository.getDownloadsByUserId(userId = userId)) {
            is RepositoryResult.Success -> {
                DomainResult.Success(response.data)
            }

            is RepositoryResult.Error -> {
                DomainResult.Error(TreatRepositoryErrorHelper.treatError(response.error))
            }
        }
    }

    private suspend fun saveVersions(versions: List<Version>, languageId: Long): Boolean {
        return when (val response = repository.saveVersions(versions, languageId)) {
            is RepositoryResult.Success -> {
                response.data
            }

            is RepositoryResult.Error -> {
                TreatRepositoryErrorHelper.treatError(response.error)
                false
            }
        }
    }

    private suspend fun deleteVersions(versions: List<Version>, languageId: Long): Boolean {
        return when (val response = repository.deleteVersions(versions, languageId)) {
            is RepositoryResult.Success -> {
                response.data
            }

            is RepositoryResult.Error -> {
                TreatRepositoryErrorHelper.treatError(response.error)
                false
            }
        }
    }

    private suspend fun getVersions(
        languageId: Long,
        organizationId: Long,
        tourId: Long,
        userId: Long
    ): List<Version> {
        return when (
            val response = repository.getVersions(
                languageId = languageId,
                organizationId = organizationId,
                tourId = tourId,
                userId = userId
            )
        ) {
            is RepositoryResult.Success -> {
                response.data
            }

            is RepositoryResult.Error -> {
                TreatRepositoryErrorHelper.treatError(response.error)
                // An empty list here makes invoke skip pruning for this language.
                emptyList()
            }
        }
    }
}
