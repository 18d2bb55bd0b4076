package com.zalnobex.local_data_source

import android.content.Context
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.QuestionAnswered
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Built only through getInstance. Every DAO call runs on ioDispatcher, so callers may call these
 * from the main thread.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    //QuestionAnswered
    override suspend fun getQuestionsAnswered(): LocalResult<List<QuestionAnswered>> =
        withContext(ioDispatcher) {
            // Any Exception from the DAO becomes a LocalResult.Error after its stack trace is
            // printed, so none reach the caller. An empty list still counts as Success.
            return@withContext try {
                val models: List<QuestionAnswered> =
                    localDatabase.getQuestionAnsweredDao().getQuestionsAnswered()
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getQuestionsAnsweredByUserId(userId: Long): LocalResult<List<QuestionAnswered>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: List<QuestionAnswered> =
                    localDatabase.getQuestionAnsweredDao().getQuestionsAnsweredByUserId(userId)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }


    override suspend fun getQuestionAnsweredById(id: Long): LocalResult<QuestionAnswered> =
        withContext(ioDispatcher) {
            return@withContext try {
                val model: QuestionAnswered? =
                    localDatabase.getQuestionAnsweredDao().getQuestionAnsweredById(id)

                // A missing row and a failed query both return LOADING_MODEL_ERROR, so callers
                // cannot tell them apart.
                @Suppress("IfThenToElvis")
                if (model == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(model)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }



    /**
     * Delete methods return Success with the DAO's Int even when it is zero, so no match is not an
     * error. Failures map to DELETING_MODEL_ERROR.
     */
    override suspend fun deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: Int = localDatabase.getQuestionAnsweredDao().delete(questionsAnswered)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteQuestionsAnsweredByUserId(userId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: Int =
                    localDatabase.getQuestionAnsweredDao().deleteQuestionsAnsweredByUserId(userId)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: Int = localDatabase.getQuestionAnsweredDao().delete(questionAnswered)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }


    override suspend fun deleteQuestionAnsweredById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val models: Int = localDatabase.getQuestionAnsweredDao().deleteQuestionAnsweredById(id)
                LocalResult.Success(models)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    companion object {

        /**
         * Volatile so a write made under the lock is seen by threads that read INSTANCE later.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        fun getInstance(
            context: Context,
            appPackageName: String
        ): LocalDataSource {
            // The lock makes only one instance get built. Only the first call's context and
            // appPackageName are used; later calls return that instance and ignore their
            // arguments.
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    instance = LocalDataSourceImpl(
                        LocalDatabase.getInstance(
                            context,
                            appPackageName
                        ),
                        Dispatchers.IO
                    )
                    INSTANCE = instance
                }
                return instance
            }
        }
    }
}
