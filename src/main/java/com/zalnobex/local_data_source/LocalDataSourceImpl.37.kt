package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.AnswerOption
import com.zalnobex.local_data_source.model.AnswerOptionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every call below runs on ioDispatcher and turns any thrown Exception into a LocalResult.Error,
 * so callers get an error kind instead of the DAO's exception.
 */
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) : LocalDataSource {

    companion object {

        @Volatile
        private var INSTANCE: LocalDataSource? = null
    }

    //region answer-option-domain area

    override suspend fun deleteAnswerOption(answerOption: AnswerOption): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val numberOfRowsDeleted =
                    localDatabase.answerOptionDao.delete(answerOption)

                // Zero rows deleted is still Success; only a thrown exception gives
                // DELETING_MODEL_ERROR.
                return@withContext LocalResult.Success(numberOfRowsDeleted)
            } catch (e: Exception) {
                // The stack trace is printed here because the returned result keeps only the error
                // code and drops the exception.
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteAnswerOptionById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val numberOfRowsDeleted =
                    localDatabase.answerOptionDao.deleteAnswerOptionById(id)

                // Success(0) when no row has this id, not an Error.
                return@withContext LocalResult.Success(numberOfRowsDeleted)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun getAnswerOptions(): LocalResult<List<AnswerOption>> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao.getAnswerOptions()

                // An empty table gives Success with an empty list, not an Error.
                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getAnswerOptionsByQuestionId(questionId: Long): LocalResult<List<AnswerOption>> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao.getAnswerOptionsByQuestionId(questionId)

                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getAnswerOptionById(id: Long): LocalResult<AnswerOption> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao.getAnswerOptionById(id)

                // A missing row and a failed query both give LOADING_MODEL_ERROR, so a caller
                // cannot tell an unknown id from a database failure.
                return@withContext if (data != null) {
                    LocalResult.Success(data)
                } else {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

//      region with translations

    override suspend fun getAnswerOptionsWithTranslations():
            LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                // Keys are AnswerOption values, so looking up translations in this map depends on
                // AnswerOption's equality.
                val data =
                    localDatabase.answerOptionDao.getAnswerOptionsWithTranslations()

                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getAnswerOptionsWithTranslationsByQuestionId(questionId: Long):
            LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao
                        .getAnswerOptionsWithTranslationsByQuestionId(questionId)

                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getAnswerOptionsWithTranslationsByLanguageId(languageId: Long):
            LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            try {
                val data =
                    localDatabase.answerOptionDao
                        .getAnswerOptionsWithTranslationsByLanguageId(languageId)

                return@withContext LocalResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }


}
