/*
 * Updates one favorite item through the local data source and turns the local result into a
 * DataResult that carries the same Int or a converted error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.suspendUpdateFavoriteItem(favoriteItem: FavoriteItem): DataResult<Int> {
    val item = favoriteItem.asLocalModel()
    val result = localDataSource.updateFavoriteItem(item)
    return when (result) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
