/*
 * Deletes one item translation by passing its local model to localDataSource and wrapping the
 * answer in a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * The Int from a local success is kept as it is, so no new value is derived here.
 */
suspend fun DataSourceImpl.deleteItemTranslationResult(itemTranslation: ItemTranslation): DataResult<Int> =
    when (val result = localDataSource.deleteItemTranslation(itemTranslation = itemTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(data = result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
    }
