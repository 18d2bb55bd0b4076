/*
 * Fetches the stored app settings from the repository and turns the RepositoryResult into a
 * DomainResult, with errors mapped through TreatRepositoryErrorHelper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetAppSettingsUseCase (
    private val repository: Repository
) {

    suspend operator fun invoke(): DomainResult<AppSettings> {
        // invoke adds no logic of its own; all of the result mapping is done in getAppSettings.
        return getAppSettings()
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }
}
