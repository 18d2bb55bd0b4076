/*
 * Data access for viewed-item rows, with upserts that insert first and update when insert returns
 * -1. It also reads and deletes rows by row id, session id or user id.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnobex.local_data_source.model.ViewedItem

@Dao
interface ViewedItemDao : EntityDao<ViewedItem> {

    /**
     * The results keep input order, and -1 marks an element that was neither inserted nor updated.
     */
    suspend fun upsert(viewedItems: List<ViewedItem>): List<Long> {
        return viewedItems.map { upsert(it) }
    }

    // Inserts first; when the insert is ignored (-1), updates and returns the entity's id, or -1 if nothing changed
    suspend fun upsert(viewedItem: ViewedItem): Long {
        val id: Long = insert(viewedItem)

        return if (id == -1L) {
            val updateCount = update(viewedItem)
            // After an update, the entity's own id is returned, because the ignored insert gave no
            // row id.
            if (updateCount == 0) -1 else viewedItem.id
        } else {
            id
        }
    }

    @Query("SELECT * FROM ${ViewedItem.TABLE_NAME}")
    suspend fun getViewedItems(): List<ViewedItem>

    @Query("SELECT * FROM ${ViewedItem.TABLE_NAME} WHERE ${ViewedItem.COLUMN_ID} = :id")
    suspend fun getViewedItemById(@IdType id: Long): ViewedItem?

    @Query("SELECT * FROM ${ViewedItem.TABLE_NAME} WHERE ${ViewedItem.COLUMN_SESSION_ID} = :sessionId")
    suspend fun getViewedItemsBySessionId(@IdType sessionId: Long): List<ViewedItem>

    /**
     * Returns an empty list when the user has no viewed items.
     */
    @Query("SELECT * FROM ${ViewedItem.TABLE_NAME} WHERE ${ViewedItem.COLUMN_USER_ID} = :userId")
    suspend fun getViewedItemsByUserId(@IdType userId: Long): List<ViewedItem>

    @Query("DELETE FROM ${ViewedItem.TABLE_NAME} WHERE ${ViewedItem.COLUMN_ID} = :id")
    suspend fun deleteViewedItemById(@IdType id: Long): Int

    /**
     * Removes every row of the session and returns how many were deleted, or 0 if there were none.
     */
    @Query("DELETE FROM ${ViewedItem.TABLE_NAME} WHERE ${ViewedItem.COLUMN_SESSION_ID} = :sessionId")
    suspend fun deleteViewedItemBySessionId(@IdType sessionId: Long): Int

    /**
     * Returns how many rows with this user id were deleted.
     */
    @Query("DELETE FROM ${ViewedItem.TABLE_NAME} WHERE ${ViewedItem.COLUMN_USER_ID} = :userId")
    suspend fun deleteViewedItemByUserId(@IdType userId: Long): Int
}
