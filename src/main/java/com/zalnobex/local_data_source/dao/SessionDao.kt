/*
 * Declares Room queries on the Session table: list all sessions with the latest ended_at first,
 * fetch by id or by user, and delete by id or by user. It also adds upsert helpers built on the
 * inherited insert and update.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import com.zalnobex.local_data_source.model.Session

@Dao
interface SessionDao : EntityDao<Session> {
    
    @Query("SELECT * FROM Session ORDER BY ended_at DESC")
    suspend fun getSessions(): List<Session>
    
    @Query("SELECT * FROM Session WHERE id = :id")
    suspend fun getSessionById(id: Long): Session?
    
    @Query("SELECT * FROM Session WHERE user_id = :userId")
    suspend fun getSessionsByUserId(userId: Long): List<Session>
    
    @Query("DELETE FROM Session WHERE id = :id")
    suspend fun deleteSessionById(id: Long): Int
    
    @Query("DELETE FROM Session WHERE user_id = :userId")
    suspend fun deleteSessionsByUserId(userId: Long): Int
    
    /**
     * Inserts first. A result of -1 counts as a failed insert, so the row is updated instead. The
     * session's own id is returned, or -1 if the update changed no rows.
     */
    suspend fun upsert(session: Session): Long {
        val id = insert(session)
        return if (id != -1L) {
            id
        } else {
            val updated = update(session)
            if (updated != 0) session.id else -1L
        }
    }
    
    suspend fun upsert(sessions: List<Session>): List<Long> {
        val results = mutableListOf<Long>()
        sessions.forEach { session ->
            results.add(upsert(session))
        }
        return results
    }
}
