/*
 * Deletes one favorite by mapping the domain Favorite to its data model, removing it through
 * dataSource.deleteFavoriteItem and translating the DataResult into a RepositoryResult.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Favorite
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.deleteFavorite(favorite: Favorite): RepositoryResult<Boolean> {
    val favoriteEntity = favorite.asDataModel()
    val result = dataSource.deleteFavoriteItem(favoriteEntity)
    return when (result) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteFavorite() - favorite -> ${result.data}")
            // Whatever the data source returns is only logged, and success maps to a fixed true.
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
    }
}
