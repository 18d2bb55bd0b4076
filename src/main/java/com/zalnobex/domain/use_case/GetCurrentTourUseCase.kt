/*
 * Looks up the tour currently selected in the app settings, in the language those settings name.
 * The settings are read from the repository first, and their tour id and language id then drive a
 * second repository call. Both repository results are mapped into a DomainResult, with errors
 * converted by TreatRepositoryErrorHelper.treatError.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetCurrentTourUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(): DomainResult<Tour> {
        val settingsResult = getAppSettings()

        // The tour is requested only after the settings read succeeds. If that read fails, its
        // result goes back to the caller unchanged and the tour is never fetched.
        return when (settingsResult) {
            is DomainResult.Success -> {
                val settings = settingsResult.data

                getTour(settings.currentTourId, settings.currentLanguageId)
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

    private suspend fun getTour(tourId: Long, languageId: Long): DomainResult<Tour> {
        return when (val result = repository.getTour(tourId, languageId)) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))

            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }

}
