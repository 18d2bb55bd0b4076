/*
 * Room data access for items, with the same shape as the gallery image DAO: an insert-then-update
 * upsert built on EntityDao, plain item reads by id or section, and inner joins with
 * ItemTranslation that Room groups into maps keyed by item. Deletes by section or by id report how
 * many rows they removed.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.Item
import com.zalnobex.local_data_source.model.ItemTranslation

@Dao
interface ItemDao : EntityDao<Item> {
    @Transaction
    suspend fun upsert(item: Item): Long {
        // A -1 from insert means no row was added, so the update path below is tried; any other
        // value is the new row id.
        val result = insert(item)
        if (result != -1L) {
            return result
        }
        val rowsUpdated = update(item)
        // A non-zero update count returns the item's own id; 0 rows updated gives -1.
        return if (rowsUpdated != 0) item.id else -1L
    }

    /**
     * Each item is upserted in turn inside one transaction; the returned list matches the input
     * order, with -1 at positions where neither the insert nor the update changed a row.
     */
    @Transaction
    suspend fun upsert(items: List<Item>): List<Long> {
        val result = mutableListOf<Long>()
        items.forEach { item -> result.add(upsert(item)) }
        return result
    }

    @Transaction
    @Query(
        "SELECT * FROM Item " +
                "INNER JOIN ItemTranslation ON Item.id=ItemTranslation.item_id " +
                "WHERE Item.id=:id"
    )
    suspend fun getItemWithTranslationsById(id: Long): Map<Item, List<ItemTranslation>>

    @Transaction
    @Query("SELECT * FROM Item WHERE section_id=:sectionId")
    suspend fun getItemsBySectionId(sectionId: Long): List<Item>

    /**
     * Items in the section that have no translation are missing from the map, because the inner
     * join drops them.
     */
    @Transaction
    @Query(
        "SELECT * FROM Item " +
                "INNER JOIN ItemTranslation ON Item.id=ItemTranslation.item_id " +
                "WHERE section_id=:sectionId"
    )
    suspend fun getItemsWithTranslationsBySectionId(sectionId: Long): Map<Item, List<ItemTranslation>>

    @Transaction
    @Query(
        "SELECT * FROM Item " +
                "INNER JOIN ItemTranslation ON Item.id=ItemTranslation.item_id " +
                "WHERE section_id=:sectionId AND ItemTranslation.language_id=:languageId"
    )
    suspend fun getItemsWithTranslationsBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): Map<Item, List<ItemTranslation>>

    @Transaction
    @Query(
        "SELECT * FROM Item " +
                "INNER JOIN ItemTranslation ON Item.id=ItemTranslation.item_id " +
                "WHERE Item.id=:itemId AND ItemTranslation.language_id=:languageId"
    )
    suspend fun getItemWithTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): Map<Item, List<ItemTranslation>>

    /**
     * Returns null when no item has this id.
     */
    @Query("SELECT * FROM Item WHERE id=:id")
    suspend fun getItemById(id: Long): Item?

    @Transaction
    @Query(
        "SELECT * FROM Item " +
                "INNER JOIN ItemTranslation ON Item.id=ItemTranslation.item_id " +
                "WHERE ItemTranslation.language_id=:languageId"
    )
    suspend fun getItemsWithTranslationsByLanguageId(languageId: Long): Map<Item, List<ItemTranslation>>

    @Transaction
    @Query("SELECT Item.* FROM Item")
    suspend fun getItems(): List<Item>

    @Transaction
    @Query(
        "SELECT * FROM Item " +
                "INNER JOIN ItemTranslation ON Item.id = ItemTranslation.item_id"
    )
    suspend fun getItemsWithTranslations(): Map<Item, List<ItemTranslation>>

    /**
     * Returns the count of deleted items; 0 when the section has none.
     */
    @Transaction
    @Query("DELETE FROM Item WHERE section_id=:sectionId")
    suspend fun deleteItemsBySectionId(sectionId: Long): Int

    @Transaction
    @Query("DELETE FROM Item WHERE id=:id")
    suspend fun deleteItemById(id: Long): Int
}
