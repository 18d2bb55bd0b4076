package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.LocalResult

/**
 * Upsert a list of [Item].
 * @param items the list of [Item] to upsert.
 * @return the list of ids of the items inserted.
 */
suspend fun DataSourceImpl.upsertItemsResult(items: List<Item>): DataResult<List<Long>> {
    // Each item is converted one-to-one in input order before the single batch call.
    val localItems = items.map { it.asLocalModel() }
    // Local errors are mapped, not propagated as LocalResult.
    return when (val result =
        localDataSource.upsertItems(
            localItems
        )) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
