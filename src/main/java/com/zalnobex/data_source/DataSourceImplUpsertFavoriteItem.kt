/*
 * Upserts one favorite item after mapping it to its local model, and wraps the local data source's
 * Long or error in a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertFavoriteItem(favoriteItem: FavoriteItem): DataResult<Long> {
    val localFavoriteItem = favoriteItem.asLocalModel()
    // With no else branch, this when compiles only while these two are the only LocalResult
    // subtypes.
    return when (val result = localDataSource.upsertFavoriteItem(localFavoriteItem)) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
