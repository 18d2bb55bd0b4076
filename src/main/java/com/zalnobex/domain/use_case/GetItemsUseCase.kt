/*
 * Lists the items of one section for the current language and user, ordered by position. App
 * settings are fetched first to supply the language and user ids, then
 * repository.getItemsBySectionId is queried, with repository errors mapped to domain errors at
 * each step.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class GetItemsUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(sectionId: Long): DomainResult<List<Item>> {
        // A failed settings read short-circuits: its error is returned and no section query is
        // made.
        return when (val appSettingsResult = getAppSettings()) {
            is DomainResult.Success -> getItems(
                sectionId,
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

    private suspend fun getItems(
        sectionId: Long,
        languageId: Long,
        userId: Long
    ): DomainResult<List<Item>> {
        // Sorting returns a new ascending list, e.g. positions 2, 0, 1 become 0, 1, 2; sortedBy is
        // stable, so equal positions keep repository order.
        return when (val result = repository.getItemsBySectionId(sectionId, languageId, userId)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data.sortedBy { it.position })
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }
}
