package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.QuestionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Question translation operations: deleting, and loading by question or by question and language.
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {

        /**
         * Volatile makes a write to INSTANCE visible to other threads without locking.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }

    override suspend fun deleteQuestionTranslations(questionTranslations: List<QuestionTranslation>): LocalResult<Int> = withContext (ioDispatcher){
        // Any Exception is caught and turned into a result, so callers get a LocalResult rather
        // than an exception.
        try {
            val questionTranslationDao = localDatabase.getQuestionTranslationDao()
            val count = questionTranslationDao.delete(questionTranslations)
            // The count is passed through as the DAO returns it, so a zero count still yields
            // Success.
            LocalResult.Success(count)
        } catch (e: Exception) {
            e.printStackTrace()
            // Every delete failure maps to the single DELETING_MODEL_ERROR; the exception details
            // only reach the printed stack trace.
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteQuestionTranslationsByQuestionId(questionId: Long): LocalResult<Int> = withContext (ioDispatcher){
        try {
            val questionTranslationDao = localDatabase.getQuestionTranslationDao()
            val count = questionTranslationDao.deleteQuestionTranslationsByQuestionId(questionId)
            LocalResult.Success(count)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteQuestionTranslation(questionTranslation: QuestionTranslation): LocalResult<Int> = withContext (ioDispatcher){
        try {
            val questionTranslationDao = localDatabase.getQuestionTranslationDao()
            val count = questionTranslationDao.delete(questionTranslation)
            LocalResult.Success(count)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteQuestionTranslationByQuestionIdAndLanguageId(questionId: Long, languageId: Long): LocalResult<Int> = withContext (ioDispatcher){
        try {
            val questionTranslationDao = localDatabase.getQuestionTranslationDao()
            val count : Int = questionTranslationDao.deleteQuestionTranslationByQuestionIdAndLanguageId(questionId,languageId)
            LocalResult.Success(count)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
        }
    }

    /**
     * Like every method here, the DAO call runs on ioDispatcher, so callers may invoke it from the
     * main thread.
     */
    override suspend fun getQuestionTranslations(): LocalResult<List<QuestionTranslation>> = withContext(ioDispatcher) {
        try {

            val questionTranslationDao = localDatabase.getQuestionTranslationDao()
            val list: List<QuestionTranslation> =  questionTranslationDao.getQuestionTranslations()

            LocalResult.Success(list)

        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * An empty list is returned as Success; only an exception gives Error.
     */
    override suspend fun getQuestionTranslationsByQuestionId(questionId: Long): LocalResult<List<QuestionTranslation>> = withContext(ioDispatcher) {
        try {

            val questionTranslationDao = localDatabase.getQuestionTranslationDao()

            val list: List<QuestionTranslation> =  questionTranslationDao.getQuestionTranslationsByQuestionId(questionId)

            LocalResult.Success(list)

        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getQuestionTranslationByQuestionIdAndLanguageId(questionId: Long,languageId: Long): LocalResult<QuestionTranslation> = withContext(ioDispatcher) {
        try {

            val questionTranslationDao = localDatabase.getQuestionTranslationDao()
            val questionTranslation: QuestionTranslation? =  questionTranslationDao.getQuestionTranslationByQuestionIdAndLanguageId(questionId, languageId)

            // A missing row is reported with the same LOADING_MODEL_ERROR as a thrown exception,
            // so callers cannot tell "not found" from a failed query.
            if (questionTranslation == null) {
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(questionTranslation)
            }


        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

}
