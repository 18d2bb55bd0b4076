package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.User

/**
 * Data Access Object for the User table.
 */
@Dao
interface UserDao : EntityDao<User> {

    /**
     * One transaction covers the whole list, and results follow the input order.
     */
    @Transaction
    suspend fun upsert(users: List<User>): List<Long> = users.map { upsert(it) }

    /**
     * Returns the new row id, user.id after an update, or -1 when neither insert nor update wrote
     * a row.
     */
    @Transaction
    suspend fun upsert(user: User): Long {
        val id = insert(user)
        return if (id == -1L) {
            val updated = update(user)
            if (updated == 0) -1L else user.id
        } else id
    }

    /**
     * Select all users.
     * @return all users.
     */
    @Query("SELECT * FROM User")
    suspend fun getUsers(): List<User>

    /**
     * Select a user by id.
     * @param id the user id.
     * @return the user with id.
     */
    @Query("SELECT * FROM User WHERE id = :id")
    suspend fun getUserById(id: Long): User?

    /**
     * Delete a user by id.
     * @param id the user id.
     * @return the number of users deleted.
     */
    @Query("DELETE FROM User WHERE id = :id")
    suspend fun deleteUserById(id: Long): Int
}
