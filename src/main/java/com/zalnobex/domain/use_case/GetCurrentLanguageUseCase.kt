/*
 * Finds the current language with two repository reads: the app settings supply currentLanguageId,
 * and that id is then looked up as a Language. Each read is turned into a DomainResult, with
 * errors mapped through TreatRepositoryErrorHelper. A settings error is returned without
 * attempting the language lookup.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetCurrentLanguageUseCase (
    private val repository: Repository
){


    suspend operator fun invoke(): DomainResult<Language> {
        val appSettingsResult = getAppSettings()
        if (appSettingsResult is DomainResult.Error) {
            return appSettingsResult
        } else {
            // The cast relies on every non-Error result being a Success. The id is passed to
            // getLanguage unchecked, so an id with no stored language yields whatever result the
            // repository gives.
            val currentLanguageId = (appSettingsResult as DomainResult.Success).data.currentLanguageId
            return getLanguage(currentLanguageId)
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

    private suspend fun getLanguage(languageId: Long): DomainResult<Language> {
        return when (val result = repository.getLanguage(languageId)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

}
