/*
 * Reads questions alone or joined with their translations, and deletes and upserts questions.
 * Joined queries return one Question key per question, with its matching QuestionTranslation rows
 * as the value list, filtered by item, question id or language. Upsert inserts first and updates
 * on a -1 result, and the list form upserts all items in one transaction.
 */
package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.Question
import com.zalnobex.local_data_source.model.QuestionTranslation

@Dao
interface QuestionDao : EntityDao<Question> {
    /**
     * INNER JOIN drops questions with no translations. Each question is one key however many
     * translations it has.
     */
    @Transaction
    @Query(
        value = "SELECT * FROM Question " +
                "INNER JOIN QuestionTranslation ON Question.id =" +
                " QuestionTranslation.question_id"
    )
    /**
     * Rows are grouped by Question equality, so a question with three translations yields one
     * entry whose list has three items.
     */
    suspend fun getQuestionsWithTranslations(): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT * FROM Question " +
                "INNER JOIN QuestionTranslation ON Question.id =" +
                " QuestionTranslation.question_id " +
                "WHERE item_id = :itemId"
    )
    suspend fun getQuestionsWithTranslationsByItemId(itemId: Long): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT * FROM Question " +
                "INNER JOIN QuestionTranslation ON Question.id = " +
                "QuestionTranslation.question_id " +
                "WHERE Question.id = :id"
    )
    /**
     * Empty map when the question is missing or has no translations.
     */
    suspend fun getQuestionWithTranslationsById(id: Long): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT * FROM Question " +
                "INNER JOIN QuestionTranslation ON Question.id = " +
                "QuestionTranslation.question_id " +
                "WHERE Question.item_id = :itemId AND QuestionTranslation.language_id = :languageId"
    )
    /**
     * The value list holds only translations in that language, and questions lacking one are left
     * out entirely.
     */
    suspend fun getQuestionsWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT * FROM Question " +
                "INNER JOIN QuestionTranslation ON Question.id = " +
                "QuestionTranslation.question_id " +
                "WHERE QuestionTranslation.language_id = :languageId"
    )
    suspend fun getQuestionsWithTranslationsByLanguageId(
        languageId: Long
    ): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT * FROM Question INNER JOIN " +
                "QuestionTranslation ON Question.id = QuestionTranslation.question_id " +
                "WHERE Question.id = :questionId AND language_id = :languageId"
    )
    /**
     * Empty map when this question has no translation in this language.
     */
    suspend fun getQuestionWithTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): Map<Question, List<QuestionTranslation>>

    @Query("SELECT * FROM Question")
    suspend fun getQuestions(): List<Question>

    @Query("SELECT * FROM Question WHERE id = :id")
    suspend fun getQuestionById(id: Long): Question?

    @Query("SELECT * FROM Question WHERE item_id = :itemId")
    suspend fun getQuestionsByItemId(itemId: Long): List<Question>

    @Query("DELETE FROM Question WHERE id = :id")
    suspend fun deleteQuestionById(id: Long): Int

    /**
     * Removes every question under the item and returns how many rows were deleted.
     */
    @Query("DELETE FROM Question WHERE item_id = :itemId")
    suspend fun deleteQuestionsByItemId(itemId: Long): Int

    @Transaction
    suspend fun upsert(questions: List<Question>): List<Long> {
        // Each item is upserted in turn under the same transaction, so an exception rolls back the
        // earlier items; results follow input order.
        return questions.map { upsert(it) }
    }

    @Transaction
    suspend fun upsert(question: Question):Long {
        var id = insert(question)
        if (id == -1L) {
            val rowsUpdated = update(question)

            // Zero rows updated leaves -1 as the result; otherwise the question's own id is
            // returned.
            if (rowsUpdated != 0) {
                id = question.id
            }
        }

        return id
    }
}
