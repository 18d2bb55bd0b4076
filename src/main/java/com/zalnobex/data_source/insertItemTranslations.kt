/*
 * Maps every item translation to its local model, inserts the list in a single local call and
 * converts the result to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.insertItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<List<Long>> {
    // Order and size of the list are kept by map.
    return localDataSource.insertItemTranslations(itemTranslations.map { it.asLocalModel() }).let {
        return@let when (it) {
            is LocalResult.Success -> DataResult.Success(it.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(it.localError)
        }
    }
}
