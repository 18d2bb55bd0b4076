package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.AnswerOption
import com.zalnobex.local_data_source.model.AnswerOptionTranslation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Suspending operations on answer options and answer option translations: lookups by question,
 * id or answer option and language, and inserts and updates of translations, each run on the
 * IO dispatcher. Failures are logged and returned as [LocalResult.Error].
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    companion object {
        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }

    /**
     * Switching to ioDispatcher keeps the database call off the caller's thread. The dispatcher is
     * passed in, so another one can be supplied in its place.
     */
    override suspend fun getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            // Any exception from the DAO is printed and swallowed. Callers only ever get
            // LocalResult.Error with LOADING_MODEL_ERROR, never the exception itself.
            return@withContext try {
                val result = localDatabase.getAnswerOptionDao()
                    .getAnswerOptionsWithTranslationsByQuestionIdAndLanguageId(questionId, languageId)
                // The map is passed through unchanged, keyed by answer option with its
                // translations as the value. An empty map still counts as Success.
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getAnswerOptionWithTranslationsById(id: Long): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result = localDatabase.getAnswerOptionDao().getAnswerOptionWithTranslationsById(id)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): LocalResult<Map<AnswerOption, List<AnswerOptionTranslation>>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result = localDatabase.getAnswerOptionDao()
                    .getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(answerOptionId, languageId)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun insertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            // Insert failures map to CREATING_MODEL_ERROR, so callers can tell them apart from
            // read and update failures.
            return@withContext try {
                val result =
                    localDatabase.getAnswerOptionTranslationDao().insert(answerOptionTranslations)
                // The List<Long> from the DAO is wrapped in Success without being changed or
                // checked.
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }

        }

    override suspend fun insertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Long> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result =
                    localDatabase.getAnswerOptionTranslationDao().insert(answerOptionTranslation)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun updateAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): LocalResult<Int> =
        withContext(ioDispatcher) {
            // Update failures map to UPDATING_MODEL_ERROR rather than the loading or creating
            // codes.
            return@withContext try {
                val result =
                    localDatabase.getAnswerOptionTranslationDao().update(answerOptionTranslations)
                // The Int from the DAO is wrapped in Success unchanged, so a zero still counts as
                // Success.
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val result =
                    localDatabase.getAnswerOptionTranslationDao().update(answerOptionTranslation)
                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
            }
        }

}
