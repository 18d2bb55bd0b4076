/*
 * Creates a new user from the stored app settings and saves it. When the app was not installed
 * from the Play Store, it also copies the previous current user's downloads over to the new user.
 * invoke runs these steps in order: read the settings, build the User, save it, then read and
 * rewrite the downloads. Each private helper turns a RepositoryResult into a DomainResult. A
 * settings or save failure is returned to the caller. A failure while copying downloads is
 * dropped, and the new user is still returned as Success.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Download
import com.zalnobex.domain.model.User
import com.zalnobex.domain.util.DateHelper
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper
import kotlin.random.Random

class CreateUserUseCase (
    private val repository: Repository
) {
    suspend operator fun invoke(): DomainResult<User> {
        // Settings must be read first because the username prefix, language and flags all come
        // from them. getAppSettings only yields Error or Success, so the Loading branch is there
        // only to make the when exhaustive.
        val appSettings = when (val appSettingsResult = getAppSettings()) {
            is DomainResult.Error -> return appSettingsResult
            is DomainResult.Loading -> return appSettingsResult
            is DomainResult.Success -> {
                appSettingsResult.data
            }
        }

        val date = DateHelper.getCurrentDate()
        // The range starts at 1, so the id is always positive and can never collide with the -1
        // used for the selected ids below.
        val id = Random.nextLong(from = 1, until = Long.MAX_VALUE)
        // For example, id 42 gives "Android-42" for a Play Store install and "Device-42"
        // otherwise.
        val prefix = if (appSettings.installedFromPlayStore) "Android" else "Device"

        // The selected ids start at -1, which a random id can never take, and the lists start
        // empty.
        val user = User(
            id = id,
            username = "$prefix-$id",
            deviceLanguage = appSettings.deviceLanguageCode,
            createdAt = date,
            statisticsEnabled = appSettings.statisticsEnabled,
            detectionEnabled = appSettings.detectionEnabled,
            wasInstalledFromPlayStore = appSettings.installedFromPlayStore,
            selectedLanguageId = -1,
            selectedLanguageCode = "",
            selectedVersionId = -1,
            selectedVersionCode = "",
            selectedOrganizationId = -1,
            selectedTourId = -1,
            downloads = mutableListOf(),
            sessions = mutableListOf(),
            concludedItems = mutableListOf(),
            favorites = mutableListOf(),
            questionsAnswered = mutableListOf(),
        )

        // Downloads are only copied after saving the user returns Success; any other result ends
        // the call here.
        when (val saveUserResult = saveUser(user = user)) {
            is DomainResult.Error -> return saveUserResult
            is DomainResult.Loading -> return saveUserResult
            is DomainResult.Success -> {}
        }

        // Play Store installs return right away, without copying any downloads.
        if (appSettings.installedFromPlayStore)
            return DomainResult.Success(data = user)

        // Copy the previous user's downloads over to the new user
        val oldUserId = appSettings.currentUserId
        // The old user's id comes from the settings read at the start. If fetching its downloads
        // fails, the new user is still returned as Success, with nothing copied.
        val downloads = when (val downloadsResult = getUserDownloads(userId = oldUserId)) {
            is DomainResult.Error -> return DomainResult.Success(data = user)
            is DomainResult.Loading -> return DomainResult.Success(data = user)
            is DomainResult.Success -> downloadsResult.data
        }.map {
            // Each copy gets a fresh random id and the current ISO timestamp. It keeps the
            // organization, tour, version and language of the original and points to the new user.
            Download (
                id = Random.nextLong(from = 1, until = Long.MAX_VALUE),
                downloadedAt = DateHelper.getCurrentIsoDateTime(),
                organizationId = it.organizationId,
                tourId = it.tourId,
                versionId = it.versionId,
                languageId = it.languageId,
                userId = user.id
            )
        }

        // The result of this save is ignored, so a failed save still ends in Success. An empty
        // list is passed on as is.
        saveUserDownloads(downloads = downloads)

        return DomainResult.Success(data = user)
    }

    private suspend fun getAppSettings () : DomainResult<AppSettings> {
        // A repository Error is converted through TreatRepositoryErrorHelper, and a Success passes
        // its data through unchanged. The three helpers below follow the same pattern.
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Error -> return DomainResult.Error(error = TreatRepositoryErrorHelper.treatError(error = result.error))
            is RepositoryResult.Success -> DomainResult.Success(data = result.data)
        }
    }

    private suspend fun saveUser (user: User) : DomainResult<Boolean> {
        return when (val saveUserResult = repository.saveUser(user = user)) {
            is RepositoryResult.Error -> return DomainResult.Error(error = TreatRepositoryErrorHelper.treatError(error = saveUserResult.error))
            is RepositoryResult.Success -> DomainResult.Success(data = saveUserResult.data)
        }
    }

    private suspend fun getUserDownloads (userId: Long) : DomainResult<List<Download>> {
        return when (val downloadsResult = repository.getDownloadsByUserId(userId = userId)) {
            is RepositoryResult.Error -> return DomainResult.Error(error = TreatRepositoryErrorHelper.treatError(error = downloadsResult.error))
            is RepositoryResult.Success -> DomainResult.Success(data = downloadsResult.data)
        }
    }

    private suspend fun saveUserDownloads (downloads: List<Download>) : DomainResult<Boolean> {
        return when (val saveDownloadsResult = repository.saveDownloads(downloads = downloads)) {
            is RepositoryResult.Error -> return DomainResult.Error(error = TreatRepositoryErrorHelper.treatError(error = saveDownloadsResult.error))
            is RepositoryResult.Success -> DomainResult.Success(data = saveDownloadsResult.data)
        }
    }
}
