package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Favorite
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

/**
 * Saves all favorites in one call rather than one per item. Success always yields true; the
 * returned data is only logged.
 */
suspend fun RepositoryImpl.saveFavoritesResult(favorites: List<Favorite>): RepositoryResult<Boolean> {
    val favoriteItems = favorites.map { it.asDataModel() }
    val saveResult = dataSource.upsertFavoriteItems(favoriteItems)

    return when (saveResult) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveFavorites() - favorite -> ${saveResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(saveResult.error)
    }
}
