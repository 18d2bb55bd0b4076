/*
 * Updates a batch of favorite items in one local call and wraps the local outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.suspendUpdateFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<Int> {
    // Mapping keeps the list order, and an empty list is passed on as an empty list.
    val list = favoriteItems.map { it.asLocalModel() }
    val result = localDataSource.updateFavoriteItems(list)
    return when (result) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
