/*
 * Deletes a batch of item translations in one local call, after mapping every element to its local
 * model.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * An empty list is still mapped and passed on, and whatever the local layer returns for it is
 * wrapped unchanged.
 */
suspend fun DataSourceImpl.deleteItemTranslationsResult(itemTranslations: List<ItemTranslation>): DataResult<Int> =
    when (val result = localDataSource.deleteItemTranslations(
        itemTranslations = itemTranslations.map { it.asLocalModel() }
    )) {
        is LocalResult.Success -> DataResult.Success(data = result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
    }
