/*
 * Deletes favorites in a batch: every Favorite is mapped, and the whole list goes to
 * dataSource.deleteFavoriteItems in a single call, so success or failure is reported for the batch
 * as a whole.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Favorite
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.deleteFavorites(favorites: List<Favorite>): RepositoryResult<Boolean> {
    val favoriteEntities = favorites.map { it.asDataModel() }
    val result = dataSource.deleteFavoriteItems(favoriteEntities)
    return when (result) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteFavorites() - favorites -> ${result.data}")
            // An empty list still reaches the data source and yields true if that call succeeds.
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
    }
}
