/*
 * Adds a favorite for the current user. It first reads the app settings from the repository to
 * learn the current user id, then builds a Favorite with a random id and the current date and
 * saves it. Each repository call is mapped to a DomainResult, with errors converted by
 * TreatRepositoryErrorHelper. If the settings read fails, that error is returned and nothing is
 * saved.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Favorite
import com.zalnobex.domain.util.DateHelper
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper
import kotlin.random.Random

class AddFavoriteUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(itemId: Long): DomainResult<Boolean> {
        getAppSettings().let { appSettings ->
            if (appSettings is DomainResult.Error)
                return appSettings

            // The Error case has already returned, so the cast to Success holds here.
            val currentUserId = (appSettings as DomainResult.Success).data.currentUserId

            // The id is drawn from 1 up to but excluding Long.MAX_VALUE, so it is never zero or
            // negative. Nothing here checks it against existing favorites.
            val favoriteId = Random.nextLong(1, Long.MAX_VALUE)

            val currentDate = DateHelper.getCurrentDate()

            val favorite = Favorite(
                id = favoriteId,
                addedAt = currentDate,
                itemId = itemId,
                userId = currentUserId
            )

            // The Boolean that the repository returns from the save becomes the data of the
            // result.
            return saveFavorite(favorite)
        }
    }

    /**
     * Wraps the repository settings in a DomainResult, so the caller can return an Error directly.
     */
    private suspend fun getAppSettings(): DomainResult<AppSettings> {
        return when (val appSettings = repository.getAppSettings()) {
            is RepositoryResult.Success -> DomainResult.Success(appSettings.data)
            is RepositoryResult.Error -> DomainResult.Error(
                TreatRepositoryErrorHelper.treatError(
                    appSettings.error
                )
            )
        }
    }

    private suspend fun saveFavorite(favorite: Favorite): DomainResult<Boolean> {
        return when (val favoriteSaved = repository.saveFavorite(favorite = favorite)) {
            is RepositoryResult.Success -> DomainResult.Success(favoriteSaved.data)
            is RepositoryResult.Error -> DomainResult.Error(
                TreatRepositoryErrorHelper.treatError(
                    favoriteSaved.error
                )
            )
        }
    }
}
