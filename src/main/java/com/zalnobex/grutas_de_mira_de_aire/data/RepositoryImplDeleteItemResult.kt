/*
 * Deletes an Item's translation for the given language and, depending on a follow-up lookup by id,
 * the item record too, converting data-source errors into repository errors. The translation
 * delete comes first, and the item delete only runs once that succeeds and the lookup fails.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log

import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Item
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.deleteItem(
    item: Item,
    languageId: Long,
): RepositoryResult<Boolean> {
    // Convert Domain Item to Data Item
    val dataItem = item.asDataModel(languageId)
    // Only the first translation of the mapped item is deleted; first() throws if the mapping
    // yields none.
    val translation = dataItem.translations.first()
    // Delete Data Translation
    when (val deleteTranslation = dataSource.deleteItemTranslation(translation)) {
        is DataResult.Error -> {
            // A failed translation delete returns at once, so the item is never looked up or
            // deleted.
            return getRepositoryErrorFromDataError(deleteTranslation.error)
        }
        is DataResult.Success -> Log.i("RepositoryImpl", "deleteItem() - item translation -> ${deleteTranslation.data}")
    }

    // Delete the item itself when looking it up with its translations fails
    return when (dataSource.getItemWithTranslationsById(dataItem.id)) {
        is DataResult.Error -> {
            when (val deleteItem = dataSource.deleteItem(dataItem)) {
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(deleteItem.error)
                }
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteItem() - item -> ${deleteItem.data}")
                    // Success(true) is also returned when the lookup succeeds and the item is
                    // kept, so true does not mean the item was removed.
                    RepositoryResult.Success(true)
                }
            }
        }
        is DataResult.Success -> RepositoryResult.Success(true)
    }
}
