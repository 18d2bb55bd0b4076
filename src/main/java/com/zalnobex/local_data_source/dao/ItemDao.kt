package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.Item
import com.zalnobex.local_data_source.model.ItemTranslation

@Dao
interface ItemDao : EntityDao<Item> {
    /**
     * -1 from insert means the row exists, so it is updated instead. Returns the new row id,
     * item.id after an update, or -1 if neither call wrote a row.
     */
    @Transaction
    suspend fun upsert(item: Item): Long {
        val result = insert(item)
        if (result != -1L) {
            return result
        }
        val rowsUpdated = update(item)
        return if (rowsUpdated != 0) item.id else -1L
    }

    /**
     * Runs every single-row upsert in one transaction, and the results match the input order.
     */
    @Transaction
    suspend fun upsert(items: List<Item>): List<Long> {
        val result = mutableListOf<Long>()
        items.forEach { item -> result.add(upsert(item)) }
        return result
    }

    /**
     * The inner join drops items that have no translation row, giving an empty map for them.
     */
    @Transaction
    @Query(
        "SELECT * FROM items " +
                "INNER JOIN item_translations ON items.id=item_translations.itemId " +
                "WHERE items.id=:id"
    )
    suspend fun getItemWithTranslationsById(id: Long): Map<Item, List<ItemTranslation>>

    @Transaction
    @Query("SELECT * FROM items WHERE sectionId=:sectionId")
    suspend fun getItemsBySectionId(sectionId: Long): List<Item>

    @Transaction
    @Query(
        "SELECT * FROM items " +
                "INNER JOIN item_translations ON items.id=item_translations.itemId " +
                "WHERE sectionId=:sectionId"
    )
    suspend fun getItemsWithTranslationsBySectionId(sectionId: Long): Map<Item, List<ItemTranslation>>

    /**
     * Only translations in languageId are collected per item. Items lacking that language are
     * absent.
     */
    @Transaction
    @Query(
        "SELECT * FROM items " +
                "INNER JOIN item_translations ON items.id=item_translations.itemId " +
                "WHERE sectionId=:sectionId AND item_translations.languageId=:languageId"
    )
    suspend fun getItemsWithTranslationsBySectionIdAndLanguageId(
        sectionId: Long,
        languageId: Long
    ): Map<Item, List<ItemTranslation>>

    @Transaction
    @Query(
        "SELECT * FROM items " +
                "INNER JOIN item_translations ON items.id=item_translations.itemId " +
                "WHERE items.id=:itemId AND item_translations.languageId=:languageId"
    )
    suspend fun getItemWithTranslationByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): Map<Item, List<ItemTranslation>>

    @Query("SELECT * FROM items WHERE id=:id")
    suspend fun getItemById(id: Long): Item?

    @Transaction
    @Query(
        "SELECT * FROM items " +
                "INNER JOIN item_translations ON items.id=item_translations.itemId " +
                "WHERE item_translations.languageId=:languageId"
    )
    suspend fun getItemsWithTranslationsByLanguageId(languageId: Long): Map<Item, List<ItemTranslation>>

    @Transaction
    @Query("SELECT items.* FROM items")
    suspend fun getItems(): List<Item>

    @Transaction
    @Query(
        "SELECT * FROM items " +
                "INNER JOIN item_translations ON items.id = item_translations.itemId"
    )
    suspend fun getItemsWithTranslations(): Map<Item, List<ItemTranslation>>

    /**
     * Returns how many items were removed, or 0 when the section has none.
     */
    @Transaction
    @Query("DELETE FROM items WHERE sectionId=:sectionId")
    suspend fun deleteItemsBySectionId(sectionId: Long): Int

    @Transaction
    @Query("DELETE FROM items WHERE id=:id")
    suspend fun deleteItemById(id: Long): Int
}
