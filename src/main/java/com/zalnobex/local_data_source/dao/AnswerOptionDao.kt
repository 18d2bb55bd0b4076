/*
 * Gives Room data access to AnswerOption rows, built on EntityDao's insert and update. The plain
 * queries read rows by id or question, and the deletes report how many rows they removed. The join
 * queries group each option with its AnswerOptionTranslation rows in a map. Upsert tries an insert
 * first and falls back to an update, and the list form calls the single form in order.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.AnswerOption
import com.zalnobex.local_data_source.model.AnswerOptionTranslation

@Dao
interface AnswerOptionDao : EntityDao<AnswerOption> {

    @Query("SELECT * FROM AnswerOption")
    suspend fun getAnswerOptions(): List<AnswerOption>

    /**
     * Returns an empty list when the question has no options.
     */
    @Query("SELECT * FROM AnswerOption WHERE question_id = :questionId")
    suspend fun getAnswerOptionsByQuestionId(questionId: Long): List<AnswerOption>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM AnswerOption WHERE id = :id")
    suspend fun getAnswerOptionById(id: Long): AnswerOption?

    @Query("DELETE FROM AnswerOption WHERE id = :id")
    suspend fun deleteAnswerOptionById(id: Long): Int

    /**
     * Returns the count of deleted rows, which is 0 when none matched.
     */
    @Query("DELETE FROM AnswerOption WHERE question_id = :questionId")
    suspend fun deleteAnswerOptionsByQuestionId(questionId: Long): Int

    /**
     * The inner join leaves out any option that has no translation row, so such options are absent
     * from the map.
     */
    @Transaction
    @Query("SELECT * FROM AnswerOption as ao JOIN AnswerOptionTranslation as aot ON ao.id = aot.answer_option_id")
    suspend fun getAnswerOptionsWithTranslations(): Map<AnswerOption, List<AnswerOptionTranslation>>

    @Transaction
    @Query("SELECT * FROM AnswerOption as ao JOIN AnswerOptionTranslation as aot ON ao.id = aot.answer_option_id WHERE ao.id = :id")
    suspend fun getAnswerOptionWithTranslationsById(id: Long): Map<AnswerOption, List<AnswerOptionTranslation>>

    @Transaction
    @Query("SELECT * FROM AnswerOption as ao JOIN AnswerOptionTranslation as aot ON ao.id = aot.answer_option_id WHERE ao.question_id = :questionId")
    suspend fun getAnswerOptionsWithTranslationsByQuestionId(questionId: Long): Map<AnswerOption, List<AnswerOptionTranslation>>

    @Transaction
    @Query("SELECT * FROM AnswerOption as ao JOIN AnswerOptionTranslation as aot ON ao.id = aot.answer_option_id WHERE aot.language_id = :languageId")
    suspend fun getAnswerOptionsWithTranslationsByLanguageId(languageId: Long): Map<AnswerOption, List<AnswerOptionTranslation>>


    @Transaction
    @Query("SELECT * FROM AnswerOption as ao JOIN AnswerOptionTranslation as aot ON ao.id = aot.answer_option_id WHERE ao.question_id = :questionId AND aot.language_id = :languageId")
    suspend fun getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(questionId: Long, languageId: Long): Map<AnswerOption, List<AnswerOptionTranslation>>


    /**
     * Only one option id can match, so the map has at most one key, holding that language's
     * translations, and it is empty when nothing matches.
     */
    @Transaction
    @Query("SELECT * FROM AnswerOption as ao JOIN AnswerOptionTranslation as aot ON ao.id = aot.answer_option_id WHERE ao.id = :answerOptionId AND aot.language_id = :languageId")
    suspend fun getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(answerOptionId: Long, languageId: Long): Map<AnswerOption, List<AnswerOptionTranslation>>


    // Inserts the option; if the insert fails (-1), updates it instead and returns its id, or -1 if no row changed.
    @Transaction
    suspend fun upsert(answerOption: AnswerOption): Long {
        val id = insert(answerOption)
        return if (id == -1L) {
            // The failed insert gave no id, so the option's own id is returned once the update
            // changes a row.
            if (update(answerOption) != 0) answerOption.id else -1L
        } else id
    }

    @Transaction
    suspend fun upsert(answerOptions: List<AnswerOption>): List<Long> {
        val ids = mutableListOf<Long>()
        answerOptions.forEach {
            // Each result keeps its input position, so ids[i] belongs to answerOptions[i], and -1
            // marks an item that was neither inserted nor updated.
            ids.add(upsert(it))
        }
        // An empty input gives an empty list.
        return ids
    }

}
