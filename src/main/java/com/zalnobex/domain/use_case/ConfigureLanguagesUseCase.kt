/*
 * Updates the stored languages from a given list, but only when the current user has no downloads.
 * It reads the app settings for the current user id and then that user's downloads. If both
 * succeed and there are no downloads, it saves the given languages, re-reads the stored ones and
 * prunes stale entries. Errors from settings or downloads are translated by
 * TreatRepositoryErrorHelper and returned. Failures in reading, saving or deleting languages
 * become empty or false values, and the call still returns Success(true).
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class ConfigureLanguagesUseCase(private val repository: Repository) {
    suspend operator fun invoke(languages: List<Language>): DomainResult<Boolean> {
        // getAppSettings only yields Error or Success, so the Loading branch here just keeps the
        // when exhaustive.
        val currentUserId = when (val getAppSettingResult = getAppSettings()) {
            is DomainResult.Error -> {
                return getAppSettingResult
            }

            is DomainResult.Loading -> return getAppSettingResult

            is DomainResult.Success -> {
                getAppSettingResult.data.currentUserId
            }
        }

        when (val getDownloadsResult = getDownloads(currentUserId)) {
            is DomainResult.Error -> {
                return getDownloadsResult
            }

            is DomainResult.Loading -> return getDownloadsResult

            is DomainResult.Success -> {
                // Any download at all leaves the languages untouched, and the call reports success
                // without saving.
                if (getDownloadsResult.data.isNotEmpty()) {
                    return DomainResult.Success(true)
                }
            }
        }

        // This read happens before saving, so the emptiness check below reflects the state before
        // this call; a read error also gives an empty list here.
        val storedLanguages = getLanguages()

        val saved = saveLanguages(languages)
        // Pruning is skipped when the save fails or when nothing was stored before.
        if (!saved || storedLanguages.isEmpty()) return DomainResult.Success(true)

        // Delete languages whose id occurs only once across the stored and the given languages
        (getLanguages() + languages)
            .groupBy(Language::id)
            .filter { it.value.size == 1 }
            .flatMap { it.value }
            .distinct()
            .also {
                // Example: re-read ids 1, 2, 3 and given ids 1, 2 group to 1→2, 2→2, 3→1, so only
                // language 3 is deleted; the Boolean result of the delete is not checked.
                deleteLanguages(it)
            }

        return DomainResult.Success(true)
    }

    /**
     * Converts the repository result into a domain result and translates any error through
     * TreatRepositoryErrorHelper.
     */
    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val getAppSettingResult = repository.getAppSettings()) {
            is RepositoryResult.Error -> {
                val failure = TreatRepositoryErrorHelper.treatError(getAppSettingResult.error)
                DomainResult.Error(failure)
            }

            is RepositoryResult.Success -> {
                DomainResult.Success(getAppSettingResult.data)
            }
        }
    }

    /**
     * Uses the same error translation as getAppSettings, applied to the downloads of one user id.
     */
    private suspend fun getDownloads(userId: Long): DomainResult<List<Download>> {
        return when (val getDownloadsResult = repository.getDownloadsByUserId(userId)) {
            is RepositoryResult.Error -> {
                val failure = TreatRepositoryErrorHelper.treatError(getDownloadsResult.error)
                DomainResult.Error(failure)
            }

            is RepositoryResult.Success -> {
                DomainResult.Success(getDownloadsResult.data)
            }
        }
    }

    /**
     * Returns the repository's own Boolean on success and false on error; the translated failure
     * is discarded.
     */
    private suspend fun saveLanguages(groupedLanguage: List<Language>): Boolean {
        return when (val saveLanguagesResult = repository.saveLanguages(groupedLanguage)) {
            is RepositoryResult.Error -> {
                TreatRepositoryErrorHelper.treatError(saveLanguagesResult.error)
                return false
            }

            is RepositoryResult.Success -> {
                return saveLanguagesResult.data
            }
        }
    }

    private suspend fun deleteLanguages(languages: List<Language>): Boolean {
        when (val deleteLanguagesResult = repository.deleteLanguages(languages)) {
            is RepositoryResult.Error -> {
                TreatRepositoryErrorHelper.treatError(deleteLanguagesResult.error)
                return false
            }

            is RepositoryResult.Success -> {
                return deleteLanguagesResult.data
            }
        }
    }

    /**
     * A read error becomes an empty list, which invoke treats as having no stored languages.
     */
    private suspend fun getLanguages(): List<Language> {
        return when (val getLanguagesResult = repository.getLanguages()) {
            is RepositoryResult.Error -> {
                TreatRepositoryErrorHelper.treatError(getLanguagesResult.error)
                return arrayListOf()
            }

            is RepositoryResult.Success -> {
                return getLanguagesResult.data
            }
        }
    }
}
