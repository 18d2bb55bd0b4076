package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only from getInstance.
 */
class DataSourceImpl private constructor(
    val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DataSource {

    // Questions
    override suspend fun getQuestionWithTranslationsById(
        id: Long
    ): DataResult<Question> = withContext(ioDispatcher) {
        // Every call runs inside withContext(ioDispatcher), so callers on any dispatcher can use
        // these methods without blocking their own thread.
        when (val localResult = localDataSource.getQuestionWithTranslationsById(id)) {
            is LocalResult.Success -> {
                // Each entry is a question paired with its translations. Both sides are converted
                // to data models, and the translations are attached to the question.
                val loadedModel = localResult.data?.map { (question, translations) ->
                    val internalTranslations = mutableListOf<QuestionTranslation>()
                    translations.forEach {
                        internalTranslations.add(it.asDataModel())
                    }
                    val internalQuestion = question.asDataModel()
                    // This appends to the list the converted question already holds, rather than
                    // replacing it.
                    internalQuestion.translations.addAll(internalTranslations)
                    internalQuestion
                }

                // Only the first mapped question is returned, and any further rows are dropped. An
                // empty list becomes LOADING_MODEL_ERROR, so callers see a DataResult error rather
                // than an empty success.
                if (loadedModel!!.isNotEmpty()) {
                    DataResult.Success(loadedModel[0])
                } else {
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun getQuestionWithTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): DataResult<Question> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.getQuestionWithTranslationByQuestionIdAndLanguageId(
                questionId,
                languageId
            )) {
            is LocalResult.Success -> {
                // The local query filters by language, so the attached translations are the ones
                // it returned for languageId.
                val loadedModel = localResult.data?.map { (question, translations) ->
                    val internalTranslations = mutableListOf<QuestionTranslation>()
                    translations.forEach {
                        internalTranslations.add(it.asDataModel())
                    }
                    val internalQuestion = question.asDataModel()
                    internalQuestion.translations.addAll(internalTranslations)
                    internalQuestion
                }

                // As in the by-id lookup, only the first row is used, and no rows map to
                // LOADING_MODEL_ERROR.
                if (loadedModel!!.isNotEmpty()) {
                    DataResult.Success(loadedModel[0])
                } else {
                    getDataResultErrorFromLocalError(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            }
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    // Question Translation
    override suspend fun insertQuestionTranslations(
        questionTranslations: List<QuestionTranslation>
    ): DataResult<List<Long>> = withContext(ioDispatcher) {
        // The result data is passed through as-is. Any LocalResult.Error is turned into a
        // DataResult error by getDataResultErrorFromLocalError, and every method here does the
        // same.
        when (val localResult =
            localDataSource.insertQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun insertQuestionTranslation(
        questionTranslation: QuestionTranslation
    ): DataResult<Long> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.insertQuestionTranslation(questionTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun updateQuestionTranslations(
        questionTranslations: List<QuestionTranslation>
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.updateQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun updateQuestionTranslation(
        questionTranslation: QuestionTranslation
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.updateQuestionTranslation(questionTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun upsertQuestionTranslations(
        questionTranslations: List<QuestionTranslation>
    ): DataResult<List<Long>> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.upsertQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun upsertQuestionTranslation(
        questionTranslation: QuestionTranslation
    ): DataResult<Long> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.upsertQuestionTranslation(questionTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun deleteQuestionTranslations(
        questionTranslations: List<QuestionTranslation>
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.deleteQuestionTranslations(questionTranslations.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    /**
     * This deletes by questionId alone, so it removes the translations in every language for that
     * question and returns the count the local source reports.
     */
    override suspend fun deleteQuestionTranslationsByQuestionId(
        questionId: Long
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.deleteQuestionTranslationsByQuestionId(questionId)) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun deleteQuestionTranslation(
        questionTranslation: QuestionTranslation
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult =
            localDataSource.deleteQuestionTranslation(questionTranslation.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun deleteQuestionTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): DataResult<Int> = withContext(ioDispatcher) {
        when (val localResult = localDataSource.deleteQuestionTranslationByQuestionIdAndLanguageId(
            questionId,
            languageId
        )) {
            is LocalResult.Success -> DataResult.Success(localResult.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    override suspend fun getQuestionTranslations(
    ): DataResult<List<QuestionTranslation>> = withContext(ioDispatcher) {
        when (val localResult = localDataSource.getQuestionTranslations()) {
            is LocalResult.Success -> {
                val mutableTList = mutableListOf<QuestionTranslation>()
                // Each local translation is converted in the order it came back. An empty local
                // list gives an empty success, not an error.
                localResult.data.forEach { mutableTList.add(it.asDataModel()) }
                DataResult.Success(mutableTList)
            }
            is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null

        fun getInstance(
            localDataSource: LocalDataSource,
            ioDispatcher: CoroutineDispatcher = Dispatchers.IO
        ): DataSource {
            // Locking on the companion makes sure only one DataSourceImpl is ever built, even if
            // several threads call at once.
            synchronized(this) {
                // Once an instance exists, later calls return it unchanged and ignore the
                // localDataSource and ioDispatcher passed in, so the first caller's arguments
                // apply for the life of the process.
                return INSTANCE ?: DataSourceImpl(localDataSource, ioDispatcher).also {
                    INSTANCE = it
                }
            }
        }
    }
}
