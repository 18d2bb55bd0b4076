package com.zalnobex.local_data_source.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

// Operaciones comunes de los DAO. insert ignora conflictos y devuelve -1
// cuando la fila ya existe; los DAO hijos se apoyan en eso para su upsert.
interface EntityDao<T> {
    /**
     * A conflicting insert is skipped instead of throwing and returns -1, or -1 at that position
     * in the list forms; the upsert methods depend on this.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entity: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(entities: List<T>): List<Long>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(vararg entities: T): List<Long>

    /**
     * Update and delete match rows by primary key and return how many rows they changed, 0 when
     * none matched.
     */
    @Update
    suspend fun update(entity: T): Int

    @Update
    suspend fun update(entities: List<T>): Int

    @Update
    suspend fun update(vararg entities: T): Int

    @Delete
    suspend fun delete(entity: T): Int

    @Delete
    suspend fun delete(entities: List<T>): Int

    @Delete
    suspend fun delete(vararg entities: T): Int
}
