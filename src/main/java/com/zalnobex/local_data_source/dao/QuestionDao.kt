package com.zalnobex.local_data_source.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.zalnobex.local_data_source.model.Question
import com.zalnobex.local_data_source.model.QuestionTranslation

@Dao
interface QuestionDao : EntityDao<Question> {
    /**
     * INNER JOIN drops questions with no translations. DISTINCT keeps one row per question however
     * many translations it has.
     */
    @Transaction
    @Query(
        value = "SELECT DISTINCT questions.* FROM questions " +
                "INNER JOIN question_translations ON questions.id =" +
                " question_translations.question_id"
    )
    suspend fun getQuestionsWithTranslations(): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT DISTINCT questions.* FROM questions " +
                "INNER JOIN question_translations ON questions.id =" +
                " question_translations.question_id " +
                "WHERE item_id = :itemId"
    )
    suspend fun getQuestionsWithTranslationsByItemId(itemId: Long): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT DISTINCT questions.* FROM questions " +
                "INNER JOIN question_translations ON questions.id = " +
                "question_translations.question_id " +
                "WHERE questions.id = :id"
    )
    /**
     * The map holds at most one key. It is empty when the id is unknown or the question has no
     * translation.
     */
    suspend fun getQuestionWithTranslationsById(id: Long): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT DISTINCT questions.* FROM questions " +
                "INNER JOIN question_translations ON questions.id = " +
                "question_translations.question_id " +
                "WHERE questions.item_id = :itemId AND question_translations.language_id = :languageId"
    )
    /**
     * Only questions with a translation in languageId are kept.
     */
    suspend fun getQuestionsWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT DISTINCT questions.* FROM questions " +
                "INNER JOIN question_translations ON questions.id = " +
                "question_translations.question_id " +
                "WHERE question_translations.language_id = :languageId"
    )
    suspend fun getQuestionsWithTranslationsByLanguageId(
        languageId: Long
    ): Map<Question, List<QuestionTranslation>>

    @Transaction
    @Query(
        value = "SELECT DISTINCT questions.* FROM questions INNER JOIN " +
                "question_translations ON questions.id = question_translations.question_id " +
                "WHERE questions.id = :questionId AND language_id = :languageId"
    )
    /**
     * The map is empty unless the question has a translation in that language.
     */
    suspend fun getQuestionWithTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): Map<Question, List<QuestionTranslation>>

    @Query("SELECT * FROM questions")
    suspend fun getQuestions(): List<Question>

    @Query("SELECT * FROM questions WHERE id = :id")
    suspend fun getQuestionById(id: Long): Question

    @Query("SELECT * FROM questions WHERE item_id = :itemId")
    suspend fun getQuestionsByItemId(itemId: Long): List<Question>

    @Query("DELETE FROM questions WHERE id = :id")
    suspend fun deleteQuestionById(id: Long): Int

    @Query("DELETE FROM questions WHERE item_id = :itemId")
    suspend fun deleteQuestionsByItemId(itemId: Long): Int

    /**
     * One transaction covers the whole list, so a failure leaves none of it written. Ids follow
     * input order.
     */
    @Transaction
    suspend fun upsert(questions: List<Question>): List<Long> {
        return questions.map { upsert(it) }
    }

    @Transaction
    suspend fun upsert(question: Question):Long {
        // A -1 from insert is treated as an existing row and triggers an update by primary key.
        var id = insert(question)
        if (id == -1L) {
            val rowsUpdated = update(question)

            if (rowsUpdated != 0) {
                id = question.id
            }
        }

        // This is -1 when the update also changed nothing, otherwise the new row id or
        // question.id.
        return id
    }
}
