package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Question
import com.zalnobex.local_data_source.model.QuestionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every DAO call here has the same shape: run on ioDispatcher, return LocalResult.Success with the
 * DAO's value, or turn any Exception into a LocalError. The constructor is private, so instances
 * come only from inside this class.
 */
internal class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    ///////////////////////////////////////////////////////////////////////////
    /// QUESTIONS
    ///////////////////////////////////////////////////////////////////////////

    override suspend fun getQuestionWithTranslationByQuestionIdAndLanguageId(questionId: Long, languageId: Long): LocalResult<Map<Question, List<QuestionTranslation>>> =
        withContext(ioDispatcher) {
            // The try sits inside withContext, so the database call runs on ioDispatcher and its
            // failures are caught there rather than reaching the caller.
            try {
                val model = localDatabase.questionDao.getQuestionWithTranslationByQuestionIdAndLanguageId(questionId = questionId, languageId = languageId)
                LocalResult.Success(model)
            } catch (exception: Exception) {
                // The exception is only printed. Callers receive just the error code, so the cause
                // is lost past this point.
                exception.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    ///////////////////////////////////////////////////////////////////////////
    /// QUESTION TRANSLATIONS
    ///////////////////////////////////////////////////////////////////////////

    override suspend fun insertQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // The batch and single inserts share CREATING_MODEL_ERROR, so the code alone does not
            // tell a caller which call failed.
            try {
                val models = localDatabase.questionTranslationDao.insert(questionTranslations)
                LocalResult.Success(models)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val model = localDatabase.questionTranslationDao.insert(questionTranslation)
                LocalResult.Success(model)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * The Int from the DAO is passed through unchanged. Any failure is reported as
     * UPDATING_MODEL_ERROR.
     */
    override suspend fun updateQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val models = localDatabase.questionTranslationDao.update(questionTranslations)
                LocalResult.Success(models)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val model = localDatabase.questionTranslationDao.update(questionTranslation)
                LocalResult.Success(model)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Upsert failures use CREATING_OR_UPDATING_MODEL_ERROR, kept apart from the insert and update
     * codes.
     */
    override suspend fun upsertQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val models = localDatabase.questionTranslationDao.upsert(questionTranslations)
                LocalResult.Success(models)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val models = localDatabase.questionTranslationDao.upsert(questionTranslation)
                LocalResult.Success(models)
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
}
