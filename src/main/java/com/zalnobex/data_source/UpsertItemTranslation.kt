/*
 * Maps one ItemTranslation to its local model, upserts it through localDataSource, and wraps the
 * returned id in DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * Upsert an [ItemTranslation].
 * @param itemTranslation the [ItemTranslation] to upsert.
 */
suspend fun DataSourceImpl.upsertItemTranslationResult(itemTranslation: ItemTranslation): DataResult<Long> {
    val localTranslation =
        itemTranslation.asLocalModel()
    // A LocalResult error is converted by getDataResultErrorFromLocalError and returned, not
    // thrown, so callers must check the DataResult.
    return when (val result =
        localDataSource.upsertItemTranslation(
            localTranslation
        )) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
