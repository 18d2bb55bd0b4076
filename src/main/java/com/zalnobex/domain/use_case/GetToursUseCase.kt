/*
 * Loads all tours of an organization in the app's current language, sorted by position. The
 * settings are read first, and their currentLanguageId is passed to the repository query. A
 * settings failure returns before any tours are requested. Both repository outcomes are wrapped in
 * a DomainResult, and errors are converted by TreatRepositoryErrorHelper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetToursUseCase(
    private val repository: Repository
) {
    // Loads the organization's tours in the current app language; a settings error is returned as is.
    suspend operator fun invoke(organizationId: Long): DomainResult<List<Tour>> = getAppSettings().run {
        return if (this is DomainResult.Error) this else (this as DomainResult.Success).data.currentLanguageId.run {
            getTours(organizationId, this)
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> =
        when (val result = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }

    private suspend fun getTours(organizationId: Long, languageId: Long): DomainResult<List<Tour>> =
        when (val result = repository.getToursByOrganizationId(organizationId, languageId)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data.sortedBy { it.position })
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
}
