/*
 * Stores, reads and deletes item translation rows in the Room database, keyed by item and
 * language. The list upsert passes each element through the single upsert. The single upsert tries
 * the inherited insert first and falls back to update only when insert returns -1L. The queries
 * then read or delete rows either by item id alone or by the item and language pair.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.zalnobex.local_data_source.model.ItemTranslation

@Dao
interface ItemTranslationDao : EntityDao<ItemTranslation> {


    @Upsert
    suspend fun upsert(itemTranslations: List<ItemTranslation>): List<Long> {
        // Calls the single upsert once per element in order, so the result list lines up with the
        // input by index, including any -1L entries.
        return itemTranslations.map { upsert(it) }
    }
    @Upsert
    suspend fun upsert(itemTranslation: ItemTranslation): Long {
        val success = insert(itemTranslation)
        return if (success != -1L) {
            success
        } else {
            val rowsAffected = update(itemTranslation)
            // A successful update returns the hash of Pair(itemId, languageId) instead of a row
            // id; if no row was updated, the result is -1L.
            if (rowsAffected != 0) {
                // Generate a composite primary key hash if needed
                Pair(itemTranslation.itemId, itemTranslation.languageId).hashCode().toLong()
            } else -1L // If update fails, something went wrong
        }
    }

    @Query("SELECT * FROM ItemTranslation")
    suspend fun getItemTranslations(): List<ItemTranslation>

    @Query("SELECT * FROM ItemTranslation WHERE item_id = :itemId")
    suspend fun getItemTranslationsByItemId(itemId: Long): List<ItemTranslation>

    /**
     * Returns null when the item has no translation in that language.
     */
    @Query("SELECT * FROM ItemTranslation WHERE item_id = :itemId AND language_id = :languageId")
    suspend fun getItemTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): ItemTranslation?

    @Query("DELETE FROM ItemTranslation WHERE item_id = :itemId AND language_id = :languageId")
    suspend fun deleteItemTranslationByItemIdAndLanguageId(itemId: Long, languageId: Long): Int // Returns the number of rows deleted

    @Query("DELETE FROM ItemTranslation WHERE item_id = :itemId")
    suspend fun deleteItemTranslationsByItemId(itemId: Long): Int // Deletes all translations for a specific item
}
