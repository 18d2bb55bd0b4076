/*
 * Loads one tour in the language stored in the app settings. The settings are read first, and
 * their currentLanguageId is passed to the tour lookup. A settings failure stops the flow before
 * any tour request is made. Each repository outcome is wrapped in a DomainResult, and errors are
 * converted by TreatRepositoryErrorHelper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetTourUseCase(
    private val repository: Repository
) {
    // Loads the tour in the current app language; a settings error is returned as is.
    suspend operator fun invoke(tourId: Long): DomainResult<Tour> = getAppSettings().run {
        // Any result that is not Error is cast to Success, and its currentLanguageId is passed to
        // getTour as the languageId.
        return if (this is DomainResult.Error) this else (this as DomainResult.Success).data.currentLanguageId.run {
            getTour(tourId, this)
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> =
        when (val result = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }

    private suspend fun getTour(tourId: Long, languageId: Long): DomainResult<Tour> =
        when (val result = repository.getTour(tourId, languageId)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
}
