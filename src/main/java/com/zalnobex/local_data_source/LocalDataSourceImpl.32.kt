package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.DELETING_MODEL_ERROR
import com.zalnobex.local_data_source.LocalDataSource.LocalError.UPDATING_MODEL_ERROR
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Question
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Each operation runs its database call on the IO dispatcher and wraps the outcome in a LocalResult.
/** Implementation of [LocalDataSource] */
internal class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        /**
         * Once an instance is cached it is returned as is, so the database and dispatcher passed
         * on later calls are ignored.
         */
        fun getInstance(
            localDatabase: LocalDatabase,
            ioDispatcher: CoroutineDispatcher
        ): LocalDataSource =
            INSTANCE ?: LocalDataSourceImpl(localDatabase, ioDispatcher).also { INSTANCE = it }
    }

    /** ///// QUESTIONS ///// **/
    override suspend fun updateQuestions(questions: List<Question>): LocalResult<Int> =
        withContext(ioDispatcher) {
            // Any exception is printed and then reduced to UPDATING_MODEL_ERROR, so callers get
            // only the error code and never the exception or its cause.
            try {
                val rowsUpdated = localDatabase.questionDao.update(questions)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateQuestion(question: Question): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsUpdated = localDatabase.questionDao.update(question)
                LocalResult.Success(rowsUpdated)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Upsert failures map to CREATING_OR_UPDATING_MODEL_ERROR rather than UPDATING_MODEL_ERROR, so
     * callers can tell a failed upsert from a failed plain update.
     */
    override suspend fun upsertQuestions(questions: List<Question>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val identification = localDatabase.questionDao.upsert(questions)
                LocalResult.Success(identification)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertQuestion(question: Question): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val identification = localDatabase.questionDao.upsert(question)
                LocalResult.Success(identification)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * All four delete variants report the same DELETING_MODEL_ERROR, so the error code alone does
     * not say which delete failed.
     */
    override suspend fun deleteQuestions(questions: List<Question>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.questionDao.delete(questions)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }

        }

    /**
     * Unlike the list and single-question deletes, this one and deleteQuestionById take only a
     * key, so callers need no loaded Question.
     */
    override suspend fun deleteQuestionsByItemId(itemId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.questionDao.deleteQuestionsByItemId(itemId)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteQuestion(question: Question): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.questionDao.delete(question)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteQuestionById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val rowsDeleted = localDatabase.questionDao.deleteQuestionById(id)
                LocalResult.Success(rowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

}
