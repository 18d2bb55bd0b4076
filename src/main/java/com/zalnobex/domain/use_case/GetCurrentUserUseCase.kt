/*
 * Looks up the user currently recorded in the app settings. The settings are read from the
 * repository first, and their user id then drives a second repository call. Each repository result
 * is mapped into a DomainResult, with errors converted by TreatRepositoryErrorHelper.treatError.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.User
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetCurrentUserUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(): DomainResult<User> {
        val settingsResult = getAppSettings()

        return when (settingsResult) {
            is DomainResult.Success -> {
                val settings = settingsResult.data

                // Only the stored user id is passed. Unlike the tour and organization lookups, no
                // language id from the settings is used here.
                getUser(settings.currentUserId)
            }

            is DomainResult.Error -> settingsResult
            is DomainResult.Loading -> settingsResult
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))

            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }

    private suspend fun getUser(userId: Long): DomainResult<User> {
        // A repository failure becomes a DomainResult.Error, and the user is returned wrapped in
        // Success.
        return when (val result = repository.getUser(userId)) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))

            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }
}
