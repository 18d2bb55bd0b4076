/*
 * Loads a single item for the current language and user. App settings are read first, their
 * currentLanguageId and currentUserId are passed to repository.getItem, and any repository error
 * is turned into a domain error by TreatRepositoryErrorHelper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetItemUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(itemId: Long): DomainResult<Item> {
        // If settings fail, their error is returned as is and the item is never requested; the
        // item lookup runs only after settings succeed.
        return when (val appSettingsResult = getAppSettings()) {
            is DomainResult.Success -> getItem(
                itemId,
                appSettingsResult.data.currentLanguageId,
                appSettingsResult.data.currentUserId
            )
            is DomainResult.Error -> appSettingsResult
            is DomainResult.Loading -> appSettingsResult
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

    private suspend fun getItem(
        itemId: Long,
        languageId: Long,
        userId: Long
    ): DomainResult<Item> {
        // The repository's item is passed through unchanged; unlike the list use cases, no sorting
        // step applies here.
        return when (val result = repository.getItem(itemId, languageId, userId)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }
}
