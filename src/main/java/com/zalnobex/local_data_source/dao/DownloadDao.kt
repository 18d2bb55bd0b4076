/*
 * Room DAO for the download table: lookups and deletes by id, user or version, plus an upsert
 * built on EntityDao's conflict-ignoring insert followed by update.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.Download

@Dao
interface DownloadDao : EntityDao<Download> {

    /**
     * Newest downloaded_at first; the other list queries set no order.
     */
    @Query("SELECT * FROM download ORDER BY downloaded_at DESC")
    suspend fun getDownloads(): List<Download>

    @Query("SELECT * FROM download WHERE user_id = :userId")
    suspend fun getDownloadsByUserId(userId: Long): List<Download>

    @Query("SELECT * FROM download WHERE version_id = :versionId")
    suspend fun getDownloadsByVersionId(versionId: Long): List<Download>

    @Query("SELECT * FROM download WHERE id=:id")
    suspend fun getDownloadById(id: Long): Download?

    @Query("DELETE FROM download WHERE id = :id")
    suspend fun deleteDownloadById(id: Long): Int

    @Query("DELETE FROM download WHERE user_id=:userId")
    suspend fun deleteDownloadsByUserId(userId: Long): Int

    @Query("DELETE FROM download WHERE version_id=:versionId")
    suspend fun deleteDownloadsByVersionId(versionId: Long): Int

    // Mismo patrón que ConcludedItemDao: insert y, si ya existe, update.
    @Transaction
    suspend fun upsert(download: Download): Long {
        val rowId = insert(download)
        if (rowId != -1L) return rowId
        val updated = update(download)
        // Update matches rows by primary key; if it changed no row, -1 is returned, otherwise the
        // entity's own id.
        return if (updated != 0) download.id else -1L
    }

    /**
     * One transaction covers the whole list; results keep input order, and an empty list gives an
     * empty result.
     */
    @Transaction
    suspend fun upsert(downloads: List<Download>): List<Long> =
        downloads.map { upsert(it) }
}
