/*
 * Maps favorite items to local models and upserts them in one local data source call, turning the
 * LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<List<Long>> {
    val localFavoriteItems = favoriteItems.map { it.asLocalModel() }
    return when (val result = localDataSource.upsertFavoriteItems(localFavoriteItems)) {
        is LocalResult.Success -> {
            // Success keeps the local Long list as is, with nothing filtered or reordered.
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
