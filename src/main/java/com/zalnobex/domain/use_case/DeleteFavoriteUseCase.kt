/*
 * Deletes the current user's favorite for an item using three repository calls in order: read the
 * app settings to get the current user id, look up that user's favorite for the item, then delete
 * it. Each step turns its RepositoryResult into a DomainResult, with errors mapped through
 * TreatRepositoryErrorHelper. invoke stops at the first error and returns it without attempting
 * the later calls.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Favorite
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class DeleteFavoriteUseCase (
    private val repository: Repository
){

    suspend operator fun invoke(itemId: Long): DomainResult<Boolean> {
        val appSettingsResult = getAppSettings()
        if (appSettingsResult is DomainResult.Error) {
            return appSettingsResult
        } else {
            // The cast relies on every non-Error result being a Success; any other DomainResult
            // subtype would throw ClassCastException here.
            val userId = (appSettingsResult as DomainResult.Success).data.currentUserId
            // The lookup uses both the item id and the current user id, so only the current user's
            // favorite for this item is targeted.
            val favoriteResult = getFavorite(itemId, userId)
            if (favoriteResult is DomainResult.Error) {
                return favoriteResult
            } else {
                val favorite = (favoriteResult as DomainResult.Success).data
                // The Boolean from the repository delete is passed through unchanged, so its
                // meaning is set by the repository.
                return deleteFavorite(favorite)
            }
        }
    }

    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val result = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

    private suspend fun getFavorite(itemId: Long, userId: Long): DomainResult<Favorite> {
        return when (val result = repository.getFavoriteByItemIdAndUseId(itemId, userId)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }

    private suspend fun deleteFavorite(favorite: Favorite): DomainResult<Boolean> {
        return when (val result = repository.deleteFavorite(favorite)) {
            is RepositoryResult.Success -> DomainResult.Success(result.data)
            is RepositoryResult.Error -> DomainResult.Error(TreatRepositoryErrorHelper.treatError(result.error))
        }
    }
}
