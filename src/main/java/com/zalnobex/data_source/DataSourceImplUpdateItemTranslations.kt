/*
 * Maps item translations to local models and sends the whole list to one local batch update,
 * rewrapping its result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateItemTranslations(itemTranslations: List<ItemTranslation>): DataResult<Int> {

    // An empty list maps to an empty list and is still sent on.
    val parameter = itemTranslations.map { it.asLocalModel() }

    return when (val result = localDataSource.updateItemTranslations(parameter)) {
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        is LocalResult.Success -> DataResult.Success(result.data)
    }
}
