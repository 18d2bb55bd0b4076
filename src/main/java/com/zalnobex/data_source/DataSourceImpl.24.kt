package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.data_source.model.AnswerOptionTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Answer option and answer option translation operations: each local call runs on the IO
 * dispatcher and its result is mapped to a [DataResult].
 */
class DataSourceImpl private constructor(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : DataSource {

    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
    }

    /**
     * Returns one answer option with its translations for the given language, or an error if the
     * local call fails or finds nothing.
     */
    override suspend fun getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): DataResult<AnswerOption> {
        // withContext suspends the caller until the local call and the mapping finish on
        // ioDispatcher, so callers on the main thread are not blocked.
        return withContext(ioDispatcher) {
            when (val result =
                localDataSource.getAnswerOptionWithTranslationByAnswerOptionIdAndLanguageId(
                    answerOptionId,
                    languageId
                )) {
                is LocalResult.Success -> {
                    // Each map entry pairs one local answer option (key) with its local
                    // translations (value). Both are converted to data models before being
                    // combined.
                    val answerOptionList = result.data.map { entry ->
                        val answerOptionTranslationDataList =
                            entry.value.map { answerOptionTranslation ->
                                answerOptionTranslation.asDataModel()
                            }
                        // The translations are appended to the fresh data model's own translations
                        // list. Any translations that asDataModel() already put there are kept,
                        // with these added after them.
                        entry.key.asDataModel().also {
                            it.translations.addAll(
                                answerOptionTranslationDataList
                            )
                        }
                    }
                    // The map's iteration order decides which entry is returned: only the first
                    // answer option is kept, and any further entries are dropped. An empty result
                    // becomes LOADING_MODEL_ERROR rather than a Success holding nothing.
                    if (answerOptionList.isNotEmpty())
                        DataResult.Success(answerOptionList[0])
                    else getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
    }

    /**
     * The local call and the wrapping of its result in a DataResult are handled inside the
     * extension block. This method only moves that work onto ioDispatcher.
     */
    override suspend fun insertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            answerOptionTranslations
                .insertAnswerOptionTranslationsBlock(localDataSource = localDataSource)
        }
    }

    override suspend fun insertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Long> {
        return withContext(ioDispatcher) {
            answerOptionTranslation
                .insertAnswerOptionTranslationBlock(localDataSource = localDataSource)
        }
    }

    override suspend fun updateAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<Int> {
        return withContext(ioDispatcher) {
            answerOptionTranslations
                .updateAnswerOptionTranslationsBlock(localDataSource = localDataSource)
        }
    }

    override suspend fun updateAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Int> {
        return withContext(ioDispatcher) {
            answerOptionTranslation
                .updateAnswerOptionTranslationBlock(localDataSource = localDataSource)
        }
    }

    override suspend fun upsertAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<List<Long>> {
        return withContext(ioDispatcher) {
            answerOptionTranslations
                .upsertAnswerOptionTranslationsBlock(localDataSource = localDataSource)
        }
    }

    override suspend fun upsertAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Long> {
        return withContext(ioDispatcher) {
            answerOptionTranslation
                .upsertAnswerOptionTranslationBlock(localDataSource = localDataSource)
        }
    }

    override suspend fun deleteAnswerOptionTranslations(answerOptionTranslations: List<AnswerOptionTranslation>): DataResult<Int> {
        return withContext(ioDispatcher) {
            answerOptionTranslations
                .deleteAnswerOptionTranslationsBlock(localDataSource = localDataSource)
        }
    }

    override suspend fun deleteAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): DataResult<Int> {
        return withContext(ioDispatcher) {
            when (val localResult =
                localDataSource.deleteAnswerOptionTranslationsByAnswerOptionId(answerOptionId)) {
                is LocalResult.Success -> {
                    // The Int from the local delete is passed through unchanged. Zero still counts
                    // as Success.
                    DataResult.Success(localResult.data)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }

    override suspend fun deleteAnswerOptionTranslation(answerOptionTranslation: AnswerOptionTranslation): DataResult<Int> {
        return withContext(ioDispatcher) {
            answerOptionTranslation
                .deleteAnswerOptionTranslationBlock(localDataSource = localDataSource)
        }
    }

    override suspend fun deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
        answerOptionId: Long,
        languageId: Long
    ): DataResult<Int> {
        return withContext(ioDispatcher) {
            when (val localResult =
                localDataSource.deleteAnswerOptionTranslationByAnswerOptionIdAndLanguageId(
                    answerOptionId,
                    languageId
                )) {
                is LocalResult.Success -> {
                    // As in the bulk delete, a zero result is Success, not an error.
                    DataResult.Success(localResult.data)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }

    override suspend fun getAnswerOptionTranslations(): DataResult<List<AnswerOptionTranslation>> {
        return withContext(ioDispatcher) {
            when (val localResult = localDataSource.getAnswerOptionTranslations()) {
                is LocalResult.Success -> {
                    // An empty local list gives Success with an empty list, not an error. Callers
                    // that need at least one translation must check for this themselves.
                    val answerOptionTranslationDataList =
                        localResult.data.map { answerOptionTranslation ->
                            answerOptionTranslation.asDataModel()
                        }
                    DataResult.Success(answerOptionTranslationDataList)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }

    override suspend fun getAnswerOptionTranslationsByAnswerOptionId(answerOptionId: Long): DataResult<List<AnswerOptionTranslation>> {
        return withContext(ioDispatcher) {
            when (val localResult =
                localDataSource.getAnswerOptionTranslationsByAnswerOptionId(answerOptionId)) {
                is LocalResult.Success -> {
                    // An empty local list gives Success with an empty list here as well.
                    val answerOptionTranslationDataList =
                        localResult.data.map { answerOptionTranslation ->
                            answerOptionTranslation.asDataModel()
                        }
                    DataResult.Success(answerOptionTranslationDataList)
                }

                is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }

}
