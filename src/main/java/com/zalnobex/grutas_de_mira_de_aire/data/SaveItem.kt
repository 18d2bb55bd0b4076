/*
 * Upserts a domain item, mapped to its data model for the given language, and then its first
 * translation, turning each data source result into a repository result.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Item
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.saveItem(item: Item, languageId: Long): RepositoryResult<Boolean> {
    val dataItem = item.asDataModel(languageId)
    // the first translation is saved separately once the item itself is stored
    val dataItemTranslation = dataItem.translations.first()
    when (val result = dataSource.upsertItem(dataItem)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveItem() - item -> ${result.data}")
        }
        is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
    }

    // Reached only after the item upsert succeeded; a failure here does not undo that upsert in
    // this function.
    return when (val upsertTranslationResult = dataSource.upsertItemTranslation(dataItemTranslation)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveItem() - item translation -> ${upsertTranslationResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> { getRepositoryErrorFromDataError(upsertTranslationResult.error) }
    }
}
