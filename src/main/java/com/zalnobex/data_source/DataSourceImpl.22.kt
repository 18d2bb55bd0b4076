package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.AnswerOption
import com.zalnobex.data_source.model.QuestionTranslation
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Each call runs on the IO dispatcher and maps local results to data results.
class DataSourceImpl(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
): DataSource {

    companion object {

        @Volatile
        private var INSTANCE: DataSource? = null

    }

    /**
     * withContext suspends the caller until the local call finishes, so the result is ready when
     * this returns, and the caller's own thread stays free meanwhile.
     */
    override suspend fun getQuestionTranslationsByQuestionId(
        questionId: Long
    ): DataResult<List<QuestionTranslation>> = withContext(ioDispatcher) {
        // LocalResult has to be sealed for this when to compile with no else, so adding a subtype
        // breaks every when in this class until each gets a branch. Mapping each item keeps list
        // order, and an empty local list gives an empty success, not an error.
        return@withContext when(val result = localDataSource.getQuestionTranslationsByQuestionId(questionId)) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun getQuestionTranslationByQuestionIdAndLanguageId(
        questionId: Long,
        languageId: Long
    ): DataResult<QuestionTranslation> = withContext(ioDispatcher) {
        // Whether a missing translation is an error is decided by the local layer. This method
        // only maps what it returns.
        return@withContext when(val result = localDataSource.getQuestionTranslationByQuestionIdAndLanguageId(questionId, languageId)) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Any exception thrown inside withContext propagates to the caller. Only a returned
     * LocalResult.Error is turned into a data error.
     */
    override suspend fun insertAnswerOptions(answerOptions: List<AnswerOption>): DataResult<List<Long>> = withContext(ioDispatcher) {
        // Models are converted before the call, so the local layer only ever receives local
        // models. An empty list is still passed down rather than skipped here.
        return@withContext when(val result = localDataSource.insertAnswerOptions(answerOptions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun insertAnswerOption(answerOption: AnswerOption): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.insertAnswerOption(answerOption.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * The Int from the local layer is passed through unchanged. This class does no check on it, so
     * a count of zero still comes back as success.
     */
    override suspend fun updateAnswerOptions(answerOptions: List<AnswerOption>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.updateAnswerOptions(answerOptions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun updateAnswerOption(answerOption: AnswerOption): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.updateAnswerOption(answerOption.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun upsertAnswerOptions(answerOptions: List<AnswerOption>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.upsertAnswerOptions(answerOptions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun upsertAnswerOption(answerOption: AnswerOption): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.upsertAnswerOption(answerOption.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteAnswerOptions(answerOptions: List<AnswerOption>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.deleteAnswerOptions(answerOptions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteAnswerOptionsByQuestionId(questionId: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.deleteAnswerOptionsByQuestionId(questionId)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteAnswerOption(answerOption: AnswerOption): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.deleteAnswerOption(answerOption.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteAnswerOptionById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.deleteAnswerOptionById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun getAnswerOptions(): DataResult<List<AnswerOption>> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.getAnswerOptions()) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun getAnswerOptionsByQuestionId(questionId: Long): DataResult<List<AnswerOption>> = withContext(ioDispatcher) {
        return@withContext when(val result = localDataSource.getAnswerOptionsByQuestionId(questionId)) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }
}
