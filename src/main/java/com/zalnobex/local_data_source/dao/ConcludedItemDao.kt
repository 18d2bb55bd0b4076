package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.ConcludedItem

@Dao
interface ConcludedItemDao : EntityDao<ConcludedItem> {
    @Query("SELECT * FROM ConcludedItem ORDER BY concluded_at DESC")
    suspend fun getConcludedItems(): List<ConcludedItem>

    @Query("SELECT * FROM ConcludedItem WHERE user_id = :userId")
    suspend fun getConcludedItemsByUserId(userId: Long): List<ConcludedItem>

    @Query("SELECT * FROM ConcludedItem WHERE id=:id")
    suspend fun getConcludedItemById(id: Long): ConcludedItem?

    @Query("DELETE FROM ConcludedItem WHERE id = :id")
    suspend fun deleteConcludedItemById(id: Long): Int

    @Query("DELETE FROM ConcludedItem WHERE user_id=:userId")
    suspend fun deleteConcludedItemsByUserId(userId: Long): Int

    // Inserta; si la fila ya existe (insert devuelve -1), la actualiza y
    // devuelve el id de la entidad, o -1 si no se actualizó nada.
    @Transaction
    suspend fun upsert(concludedItem: ConcludedItem): Long {
        // A return of -1 means a conflicting row already exists; any other value is the new rowid
        // and is returned as is.
        val rowId = insert(concludedItem)
        if (rowId != -1L) return rowId
        // Ya existe: actualizar la fila.
        val updated = update(concludedItem)
        // Update returns 0 when no row has this entity's primary key, so the caller gets -1 and
        // nothing was written.
        return if (updated != 0) concludedItem.id else -1L
    }

    /**
     * The whole list is one transaction, so an exception rolls back every row. Results keep input
     * order, and an empty list writes nothing.
     */
    @Transaction
    suspend fun upsert(concludedItems: List<ConcludedItem>): List<Long> =
        concludedItems.map { upsert(it) }
}
