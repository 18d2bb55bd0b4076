/*
 * Saves AppSettings through the repository and reports the outcome as a DomainResult, converting
 * repository errors with TreatRepositoryErrorHelper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class UpdateAppSettingsUseCase (
    private val repository: Repository,
) {
    suspend operator fun invoke(appSettings: AppSettings): DomainResult<AppSettings> {
        return saveAppSettings(appSettings)
    }

    private suspend fun saveAppSettings(appSettings: AppSettings):
            DomainResult<AppSettings> {
        return when (val saveAppSettingsRepositoryResult =
            repository.saveAppSettings(appSettings)) {
            is RepositoryResult.Success -> {
                // On success the caller's own appSettings object is returned, not the repository's
                // result data, so nothing the repository produces while saving reaches the caller.
                DomainResult.Success(appSettings)
            }
            is RepositoryResult.Error -> {
                DomainResult.Error(
                    TreatRepositoryErrorHelper.treatError(saveAppSettingsRepositoryResult.error)
                )
            }
        }
    }
}
