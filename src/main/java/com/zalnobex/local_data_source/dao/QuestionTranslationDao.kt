/*
 * Reads, deletes and upserts question translation rows, each identified by a question id and a
 * language id, on top of the insert and update inherited from EntityDao. The list upsert calls the
 * single upsert once per item in order. The single upsert tries an insert first and falls back to
 * an update, so callers get one result value per input row.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.QuestionTranslation

@Dao
interface QuestionTranslationDao : EntityDao<QuestionTranslation> {

    @Transaction
    @Query("SELECT * FROM QuestionTranslation")
    suspend fun getQuestionTranslations(): List<QuestionTranslation>

    @Transaction
    @Query("SELECT * FROM QuestionTranslation WHERE question_id = :questionId")
    suspend fun getQuestionTranslationsByQuestionId(questionId: Long): List<QuestionTranslation>

    /**
     * Returns null when no row matches both ids.
     */
    @Query("SELECT * FROM QuestionTranslation WHERE question_id = :questionId AND language_id = :languageId")
    suspend fun getQuestionTranslationByQuestionIdAndLanguageId(questionId: Long, languageId: Long): QuestionTranslation?

    @Query("DELETE FROM QuestionTranslation WHERE question_id = :questionId")
    suspend fun deleteQuestionTranslationsByQuestionId(questionId: Long): Int

    @Query("DELETE FROM QuestionTranslation WHERE question_id = :questionId AND language_id = :languageId")
    suspend fun deleteQuestionTranslationByQuestionIdAndLanguageId(questionId: Long, languageId: Long): Int

    /**
     * Returns the insert's row id. If the insert reports -1 and the update then changes no row, it
     * returns -1. If the update changes a row, it returns a Pair hash instead: questionId 3 and
     * languageId 5 give 3*31+5 = 98.
     */
    @Transaction
    suspend fun upsert(questionTranslation: QuestionTranslation): Long {
        val insertResult = insert(questionTranslation)
        return if (insertResult == -1L) {
            val updateResult = update(questionTranslation)
            if (updateResult == 0) {
                -1L
            } else {
                // Updated rows have no row id; a key is derived from questionId and languageId.
                (questionTranslation.questionId to questionTranslation.languageId).hashCode().toLong()
            }
        } else {
            insertResult
        }
    }

    @Transaction
    suspend fun upsert(questionTranslations: List<QuestionTranslation>): List<Long> {
        // The result holds one id per input translation, in input order.
        val ids = mutableListOf<Long>()
        questionTranslations.forEach { translation ->
            val id = upsert(translation)
            ids.add(id)
        }
        return ids
    }
}
