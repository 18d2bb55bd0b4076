/*
 * Batch form of the single item save: maps every item for one language, upserts all items in one
 * call, then all their first translations in a second call, and returns true only when both
 * succeed.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Item
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.saveItems(items: List<Item>, languageId: Long): RepositoryResult<Boolean> {
    val dataItems = items.map { it.asDataModel(languageId) }

    // One translation per item, in item order; first() throws for any item whose mapped
    // translations are empty.
    val dataItemTranslations = dataItems.map { it.translations.first() }
    when (val result = dataSource.upsertItems(dataItems)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveItems() - items -> ${result.data}")
        }
        is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
    }

    return when (val upsertTranslationResult = dataSource.upsertItemTranslations(dataItemTranslations)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveItems() - item translations -> ${upsertTranslationResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> { getRepositoryErrorFromDataError(upsertTranslationResult.error) }
    }
}
