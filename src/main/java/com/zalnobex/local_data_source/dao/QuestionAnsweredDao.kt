/*
 * Stores answered questions and finds or deletes them by their own id or by user. Upsert inserts
 * first and updates on a -1 result, and the list form upserts every item in one transaction.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.QuestionAnswered

@Dao
interface QuestionAnsweredDao : EntityDao<QuestionAnswered> {
    @Query("SELECT * FROM QuestionAnswered")
    suspend fun getQuestionsAnswered(): List<QuestionAnswered>

    @Query("SELECT * FROM QuestionAnswered WHERE id = :id")
    suspend fun getQuestionAnsweredById(id: Long): QuestionAnswered?

    @Query("SELECT * FROM QuestionAnswered WHERE user_id = :userId")
    suspend fun getQuestionsAnsweredByUserId(userId: Long): List<QuestionAnswered>

    @Query("DELETE FROM QuestionAnswered WHERE id = :id")
    suspend fun deleteQuestionAnsweredById(id: Long): Int

    /**
     * Returns the number of rows removed for that user, or zero if there were none.
     */
    @Query("DELETE FROM QuestionAnswered WHERE user_id = :userId")
    suspend fun deleteQuestionsAnsweredByUserId(userId: Long): Int

    @Transaction
    suspend fun upsert(questionsAnswered: List<QuestionAnswered>): List<Long> {
        return questionsAnswered.map { upsert(it) }
    }

    @Transaction
    suspend fun upsert(questionAnswered: QuestionAnswered): Long {
        var id = insert(questionAnswered)
        if (id == -1L) {
            val rowsUpdated = update(questionAnswered)

            // When the update matched no row, the id stays -1; otherwise the entity's own id is
            // reported, since the insert gave no row id.
            if (rowsUpdated != 0) {
                id = questionAnswered.id
            }
        }

        return id
    }
}
