package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.model.AnswerOption
import com.zalnobex.local_data_source.database.LocalDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every operation runs on ioDispatcher and never throws to the caller; any Exception becomes a
 * LocalResult.Error that carries only the operation kind.
 */
internal class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {
    override suspend fun insertAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<List<Long>> {
        // withContext moves the DAO call off the caller's dispatcher, so callers on the main
        // thread can call this directly.
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getAnswerOptionDao().insert(answerOptions))
            } catch (e: Exception) {
                // The exception itself does not reach the caller; the printed stack trace is the
                // only record of the cause.
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun insertAnswerOption(answerOption: AnswerOption): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getAnswerOptionDao().insert(answerOption))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getAnswerOptionDao().update(answerOptions))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun updateAnswerOption(answerOption: AnswerOption): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getAnswerOptionDao().update(answerOption))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * Failures here report CREATING_OR_UPDATING_MODEL_ERROR, separate from the plain insert and
     * update errors.
     */
    override suspend fun upsertAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getAnswerOptionDao().upsert(answerOptions))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertAnswerOption(answerOption: AnswerOption): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getAnswerOptionDao().upsert(answerOption))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteAnswerOptions(answerOptions: List<AnswerOption>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getAnswerOptionDao().delete(answerOptions))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * This deletes by questionId instead of by entity, so callers need no AnswerOption objects;
     * the DAO's Int result is passed back unchanged.
     */
    override suspend fun deleteAnswerOptionsByQuestionId(questionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.getAnswerOptionDao()
                        .deleteAnswerOptionsByQuestionId(questionId)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    companion object {
        @Volatile private var INSTANCE: LocalDataSource? = null

    }
}
