package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.FavoriteItem
import com.zalnobex.local_data_source.model.QuestionAnswered
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Suspending data-access functions for favorite items and answered questions, which run their
// database calls on the IO dispatcher and wrap the outcome in a LocalResult.
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {
        @Volatile private var INSTANCE: LocalDataSource? = null
    }

    /**
     * Runs on the IO dispatcher so a caller on the main thread is not blocked by the query; any
     * Exception comes back as LocalResult.Error instead of being thrown.
     */
    override suspend fun getFavoriteItemByItemIdAndUserId(
        itemId: Long,
        userId: Long
    ): LocalResult<FavoriteItem> = withContext(ioDispatcher) {
        try {
            val item = localDatabase.getFavoriteItemDao().getFavoriteItemByItemIdAndUserId(itemId, userId)
            // A missing item is reported as a loading error
            return@withContext if (item == null) {
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            } else {
                LocalResult.Success(item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This is the same error as a missing item, so a caller cannot tell a failed query
            // from an absent row. The exception is only printed, not passed on.
            return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    /**
     * The DAO's result list is returned unchanged; an exception anywhere in the batch yields a
     * single CREATING_MODEL_ERROR.
     */
    override suspend fun insertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.getQuestionAnsweredDao().insert(questionsAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.getQuestionAnsweredDao().insert(questionAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    /**
     * Each operation has its own LocalError (loading, creating, updating, creating-or-updating),
     * so callers can tell which kind of write failed without seeing the exception.
     */
    override suspend fun updateQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.getQuestionAnsweredDao().update(questionsAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.getQuestionAnsweredDao().update(questionAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Upsert failures use CREATING_OR_UPDATING_MODEL_ERROR because the same call may have been
     * inserting or updating.
     */
    override suspend fun upsertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.getQuestionAnsweredDao().upsert(questionsAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertQuestionAnswered(questionAnswered: QuestionAnswered): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val result = localDatabase.getQuestionAnsweredDao().upsert(questionAnswered)
                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

}
