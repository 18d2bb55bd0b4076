package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Favorite
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

/**
 * Saves one favorite through a single call. Success always yields true regardless of the returned
 * data; errors become repository errors.
 */
suspend fun RepositoryImpl.saveFavoriteResult(favorite: Favorite): RepositoryResult<Boolean> {
    val favoriteItem = favorite.asDataModel()
    val saveResult = dataSource.upsertFavoriteItem(favoriteItem)

    return when (saveResult) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveFavorite() - favorite -> ${saveResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(saveResult.error)
    }
}
