package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Question
import com.zalnobex.local_data_source.model.QuestionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Suspending question queries, each run on the IO dispatcher and returning a
// LocalResult, with a failure reported as LOADING_MODEL_ERROR.
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {
    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }

    /**
     * The DAO call runs on ioDispatcher so the database read does not block the calling
     * coroutine's thread.
     */
    override suspend fun getQuestions(): LocalResult<List<Question>> =
        withContext(ioDispatcher){
            // Any exception from the query is printed and then collapsed into LOADING_MODEL_ERROR,
            // so the cause never reaches the caller.
            try {
                val questions = localDatabase.getQuestionDao().getQuestions()
                // An empty list is still a Success, because only an exception becomes an error.
                // The labelled return supplies the value of withContext, since a bare return is
                // not allowed inside its lambda.
                return@withContext LocalResult.Success(questions)
            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }

        }

    override suspend fun getQuestionsByItemId(itemId: Long): LocalResult<List<Question>> =
        withContext(ioDispatcher){
            try {
                val questions = localDatabase.getQuestionDao().getQuestionsByItemId(itemId)
                return@withContext LocalResult.Success(questions)
            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getQuestionById(id: Long): LocalResult<Question> =
        withContext(ioDispatcher){
            try {
                val question = localDatabase.getQuestionDao().getQuestionById(id)
                // A null row maps to the same LOADING_MODEL_ERROR as a thrown exception, so
                // callers cannot tell a missing id from a failed query.
                if (question == null){
                    return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
                return@withContext LocalResult.Success(question)
            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getQuestionsWithTranslations(): LocalResult<Map<Question, List<QuestionTranslation>>> =
        withContext(ioDispatcher){
            try {
                // The result is keyed by Question, so questions that compare equal as map keys end
                // up in a single entry.
                val list = localDatabase.getQuestionDao().getQuestionsWithTranslations()

                return@withContext LocalResult.Success(list)

            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getQuestionsWithTranslationsByItemId(itemId: Long): LocalResult<Map<Question, List<QuestionTranslation>>> =
        withContext(ioDispatcher){
            try {
                val list = localDatabase.getQuestionDao().getQuestionsWithTranslationsByItemId(itemId)
                return@withContext LocalResult.Success(list)
            } catch (e: Exception) {
                // Handle any exceptions here
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getQuestionsWithTranslationsByLanguageId(languageId: Long): LocalResult<Map<Question, List<QuestionTranslation>>> = withContext(ioDispatcher){
        try {
            val list = localDatabase.getQuestionDao().getQuestionsWithTranslationsByLanguageId(languageId)
            return@withContext LocalResult.Success(list)

        } catch (e: Exception) {
            // Handle any exceptions here
            e.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getQuestionsWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): LocalResult<Map<Question, List<QuestionTranslation>>> = withContext(ioDispatcher){
        try {
            val list = localDatabase.getQuestionDao().getQuestionsWithTranslationsByItemIdAndLanguageId(itemId, languageId)
            return@withContext LocalResult.Success(list)

        } catch (e: Exception) {
            // Handle any exceptions here
            e.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getQuestionWithTranslationsById(id: Long): LocalResult<Map<Question, List<QuestionTranslation>>> = withContext(ioDispatcher){
        try {
            // Unlike getQuestionById there is no null check here, so whatever the DAO returns for
            // an unknown id is wrapped as Success.
            val list = localDatabase.getQuestionDao().getQuestionWithTranslationsById(id)

            return@withContext LocalResult.Success(list)

        } catch (e: Exception) {
            // Handle any exceptions here
            e.printStackTrace()
            return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
        }

    }
}
