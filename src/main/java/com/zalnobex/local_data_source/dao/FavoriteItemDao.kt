/*
 * Room DAO for FavoriteItem rows: lookups by id, by user or by item-and-user pair, deletes by id
 * or user, and an upsert that falls back from insert to update.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.FavoriteItem

@Dao
interface FavoriteItemDao : EntityDao<FavoriteItem> {
    @Query("SELECT * FROM FavoriteItem")
    suspend fun getFavoriteItems(): List<FavoriteItem>

    @Query("SELECT * FROM FavoriteItem WHERE user_id = :userId")
    suspend fun getFavoriteItemsByUserId(userId: Long): List<FavoriteItem>

    /**
     * Null when this user has no favorite for the item; if several rows match, Room returns only
     * the first.
     */
    @Query("SELECT * FROM FavoriteItem WHERE item_id = :itemId AND user_id = :userId")
    suspend fun getFavoriteItemByItemIdAndUserId(itemId: Long, userId: Long): FavoriteItem?

    @Query("SELECT * FROM FavoriteItem WHERE id=:id")
    suspend fun getFavoriteItemById(id: Long): FavoriteItem?

    @Query("DELETE FROM FavoriteItem WHERE id = :id")
    suspend fun deleteFavoriteItemById(id: Long): Int

    @Query("DELETE FROM FavoriteItem WHERE user_id=:userId")
    suspend fun deleteFavoriteItemsByUserId(userId: Long): Int

    // Insert y, si la fila ya existe, update.
    @Transaction
    suspend fun upsert(favoriteItem: FavoriteItem): Long {
        val rowId = insert(favoriteItem)
        if (rowId != -1L) return rowId
        val updated = update(favoriteItem)
        // Example: an existing favorite with id 5 makes insert return -1, then update changes 1
        // row and 5 is returned.
        return if (updated != 0) favoriteItem.id else -1L
    }

    @Transaction
    suspend fun upsert(favoriteItems: List<FavoriteItem>): List<Long> =
        favoriteItems.map { upsert(it) }
}
