package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.LocalResult

/**
 * Upsert a [Item].
 * @param item the [Item] to upsert.
 * @return the id of the item inserted.
 */
suspend fun DataSourceImpl.upsertItemResult(item: Item): DataResult<Long> {
    val localItem =
        item.asLocalModel()
    // The local id passes through unchanged; any local error is mapped to a data error instead.
    return when (val result =
        localDataSource.upsertItem(
            localItem
        )) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
