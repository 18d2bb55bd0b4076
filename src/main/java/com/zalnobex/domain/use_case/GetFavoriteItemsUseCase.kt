/*
 * Lists the current user's favorite items in the current language, ordered by their position
 * field. The user and language ids come from the app settings, which are loaded first. If that
 * step fails, the error is returned without any favorites lookup. Every repository call is wrapped
 * into a DomainResult in the same way, with errors translated by TreatRepositoryErrorHelper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Favorite
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

/**
 * Lista os itens favoritados pelo usuário atual, ordenados pela posição.
 */
class GetFavoriteItemsUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(): DomainResult<List<Item>> {
        // A settings Error is passed back unchanged, and so is a Loading result. Only Success goes
        // on to fetch the favorite items.
        return when (val appSettingsResult = getAppSettings()) {
            is DomainResult.Error -> appSettingsResult
            is DomainResult.Loading -> appSettingsResult
            is DomainResult.Success -> {
                val appSettings = appSettingsResult.data
                // Only the language and user ids from the settings matter for this query; the
                // version, organization and tour ids are ignored.
                getFavoriteItems(
                    languageId = appSettings.currentLanguageId,
                    userId = appSettings.currentUserId)
            }
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }

    /**
     * Wraps the favorites stored for userId in a DomainResult, translating any repository error.
     */
    private suspend fun getFavorites(userId: Long): DomainResult<List<Favorite>> {
        return when (val result = repository.getFavoritesByUserId(userId)) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }

    /**
     * Fetches one item for the given language and user, with the same success and error mapping as
     * the other lookups.
     */
    private suspend fun getItem(itemId: Long, languageId: Long, userId: Long): DomainResult<Item> {
        return when (val result = repository.getItem(itemId, languageId, userId)) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(result.data)
        }
    }

    private suspend fun getFavoriteItems(languageId: Long, userId: Long): DomainResult<List<Item>> {
        // sortedBy returns a new list sorted ascending by position, e.g. positions 3, 1, 2 come
        // back as 1, 2, 3. Because the sort is stable, items with equal positions keep the
        // repository's order.
        return when (val result = repository.getFavoriteItemsByUserId(languageId, userId)) {
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
            is RepositoryResult.Success -> DomainResult.Success(result.data.sortedBy { it.position })
        }
    }
}
