/*
 * Bulk form of the single-item delete: maps every Item with one language id, deletes one
 * translation per item in a single data-source call, then looks each item up by id and deletes
 * those whose lookup fails.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log

import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Item
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.deleteItems(
    items: List<Item>,
    languageId: Long,
): RepositoryResult<Boolean> {
    // Convert Domain Item to Data Item
    val dataItems = items.map { item ->  item.asDataModel(languageId) }
    // Each item supplies only its first translation; an item mapped with none makes first() throw
    // before anything is deleted.
    val dataTranslations = dataItems.map { item -> item.translations.first() }
    // Delete Data Translations
    when (val deleteTranslations = dataSource.deleteItemTranslations(dataTranslations)) {
        is DataResult.Error -> {
            // If the batch translation delete fails, no item is looked up or deleted.
            return getRepositoryErrorFromDataError(deleteTranslations.error)
        }
        is DataResult.Success -> Log.i("RepositoryImpl", "deleteItems() - item translations -> ${deleteTranslations.data}")
    }
    // Delete each item itself when looking it up with its translations fails
    dataItems.forEach { item ->  
        when (dataSource.getItemWithTranslationsById(item.id)) {
            is DataResult.Error -> {
                when (val deleteItem = dataSource.deleteItem(item)) {
                    is DataResult.Error -> {
                        // Returning from inside forEach leaves later items unchecked, while items
                        // deleted earlier in the loop stay deleted.
                        return getRepositoryErrorFromDataError(deleteItem.error)
                    }
                    is DataResult.Success -> Log.i("RepositoryImpl", "deleteItems() - item -> ${deleteItem.data}")
                }
            }
            is DataResult.Success -> {}
        }
    }
    return RepositoryResult.Success(true)
}
