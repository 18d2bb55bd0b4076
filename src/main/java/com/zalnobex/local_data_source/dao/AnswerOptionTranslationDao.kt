/*
 * Gives Room data access to AnswerOptionTranslation rows, keyed by answer option and language. The
 * queries read or delete by option alone or by option and language. Upsert inserts first and then
 * updates, and the list form loops over the single form in order.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.AnswerOptionTranslation

@Dao
interface AnswerOptionTranslationDao : EntityDao<AnswerOptionTranslation> {

    @Query("SELECT * FROM AnswerOptionTranslation")
    suspend fun getAnswerOptionTranslations(): List<AnswerOptionTranslation>

    @Query("SELECT * FROM AnswerOptionTranslation WHERE answer_option_id = :answerOptionId")
    suspend fun getAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): List<AnswerOptionTranslation>

    /**
     * Returns the number of translation rows removed.
     */
    @Query("DELETE FROM AnswerOptionTranslation WHERE answer_option_id = :answerOptionId")
    suspend fun deleteAnswerOptionsByAnswerId(answerOptionId: Long): Int

    /**
     * Returns null when the option has no translation in that language.
     */
    @Query("SELECT * FROM AnswerOptionTranslation WHERE answer_option_id = :answerOptionId AND language_id = :languageId")
    suspend fun getAnswerOptionTranslationByAnswerOptionIdAndLanguageId(answerOptionId: Long, languageId: Long): AnswerOptionTranslation?

    @Query("DELETE FROM AnswerOptionTranslation WHERE answer_option_id = :answerOptionId AND language_id = :languageId")
    suspend fun deleteAnswerOptionByAnswerOptionIdAndLanguageId(answerOptionId: Long, languageId: Long): Int


    // On update, the returned key is the hash of the (answerOptionId, languageId) pair.
    @Transaction
    suspend fun upsert(answerOptionTranslation: AnswerOptionTranslation): Long {
        val id = insert(answerOptionTranslation)
        return if (id == -1L) {
            if (update(answerOptionTranslation) != 0) {
                // This value is derived from both ids rather than being a row id.
                Pair(answerOptionTranslation.answerOptionId, answerOptionTranslation.languageId).hashCode().toLong()
            } else -1L
        } else {
            id
        }
    }

    @Transaction
    suspend fun upsert(answerOptionTranslations: List<AnswerOptionTranslation>): List<Long> {
        val ids = mutableListOf<Long>()
        // Results follow input order, -1 marks an item that was neither inserted nor updated, and
        // an empty input gives an empty list.
        answerOptionTranslations.forEach { ids.add(upsert(it)) }
        return ids
    }

}
