package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * Upsert a list of [ItemTranslation].
 * @param itemTranslations the list of [ItemTranslation] to upsert.
 * @return the ids of the item translations inserted.
 */
suspend fun DataSourceImpl.upsertItemTranslationsResult(
    itemTranslations: List<ItemTranslation>
): DataResult<List<Long>> {
    // Map keeps input order and size; an empty list is still sent on.
    val translations =
        itemTranslations.map { it.asLocalModel() }
    // Ids are returned unchanged; local errors become data errors.
    return when (val result =
        localDataSource.upsertItemTranslations(
            translations
        )) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
