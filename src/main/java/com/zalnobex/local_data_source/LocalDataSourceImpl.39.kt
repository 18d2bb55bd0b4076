package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.database.LocalDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Each method wraps one DAO call, runs it on ioDispatcher and returns a LocalResult, so DAO
 * exceptions never reach callers.
 */
class LocalDataSourceImpl constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {
    override suspend fun upsertAnswerOptionTranslations(
        answerOptionTranslations: List<AnswerOptionTranslation>
    ): LocalResult<List<Long>> {
        // Database work runs on the injected dispatcher, so callers may invoke this from any
        // thread, and a test can pass its own dispatcher.
        return withContext(ioDispatcher) {
            // Any Exception from the DAO becomes an Error with a creating-or-updating code and is
            // not rethrown.
            try {
                LocalResult.Success(
                    localDatabase.getAnswerOptionTranslationDao().upsert(answerOptionTranslations)
                )
            } catch (ex: Exception) {
                // The exception detail only goes to the stack trace. The returned Error carries
                // just the category.
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.getAnswerOptionTranslationDao()
                        .upsert(answerOptionTranslation)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getAnswerOptionTranslationDao().delete(answerOptionTranslations))
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Passes answerOptionId to deleteAnswerOptionsByAnswerId. The variant below also narrows the
     * delete by languageId.
     */
    override suspend fun deleteAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.getAnswerOptionTranslationDao()
                        .deleteAnswerOptionsByAnswerId(answerOptionId)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.getAnswerOptionTranslationDao()
                        .delete(answerOptionTranslation)
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.getAnswerOptionTranslationDao()
                        .deleteAnswerOptionByAnswerOptionIdAndLanguageId(
                            answerOptionId,
                            languageId
                        )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * Read failures map to LOADING_MODEL_ERROR, separate from the write and delete codes, so
     * callers can tell which kind of operation failed.
     */
    override suspend fun getAnswerOptionTranslations(): LocalResult<List<AnswerOptionTranslation>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.getAnswerOptionTranslationDao()
                        .getAnswerOptionTranslations()
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

}
