package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Fetches questions, with or without translations, on the IO dispatcher and maps the local
// results to data models or errors.
class DataSourceImpl(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
    }

    /**
     * Runs the local read on ioDispatcher so callers on the main thread are not blocked.
     * withContext hands the mapped result back in the caller's context.
     */
    override suspend fun getQuestionsByItemId(itemId: Long): DataResult<List<Question>> = withContext(ioDispatcher) {
        // An Error is converted by getDataResultErrorFromLocalError rather than passed through. An
        // empty list from the local source becomes an empty Success, not an error.
        return@withContext when (val result = localDataSource.getQuestionsByItemId(itemId)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
        }
    }

    override suspend fun getQuestionById(id: Long): DataResult<Question> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getQuestionById(id)) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
        }
    }

    /**
     * Each element is destructured into its question and its translation list, and both are mapped
     * together.
     */
    override suspend fun getQuestionsWithTranslations(): DataResult<List<Question>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getQuestionsWithTranslations()) {
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            is LocalResult.Success -> DataResult.Success(result.data.map { (question, translations) ->
                question.asDataModel().apply {
                    // Translations are added to the question mapped just above, in the same order.
                    // A question with no translations gets nothing added.
                    this.translations.addAll(translations.map { it.asDataModel() })
                }
            })
        }
    }

    override suspend fun getQuestionsWithTranslationsByItemId(itemId: Long): DataResult<List<Question>> =
        withContext(ioDispatcher) {
            // The when is the lambda's last expression, so its value is the result. With no else
            // branch it must be exhaustive, so Success and Error cover every LocalResult.
            when (val result = localDataSource.getQuestionsWithTranslationsByItemId(itemId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { (question, translations) ->
                    question.asDataModel().apply {
                        this.translations.addAll(translations.map { it.asDataModel() })
                    }
                })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun getQuestionsWithTranslationsByLanguageId(languageId: Long): DataResult<List<Question>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getQuestionsWithTranslationsByLanguageId(languageId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { (question, translations) ->
                    question.asDataModel().apply {
                        this.translations.addAll(translations.map { it.asDataModel() })
                    }
                })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun getQuestionsWithTranslationsByItemIdAndLanguageId(
        itemId: Long,
        languageId: Long
    ): DataResult<List<Question>> =
        withContext(ioDispatcher) {
            // Both ids are passed unchanged to the local source.
            when (val result =
                localDataSource.getQuestionsWithTranslationsByItemIdAndLanguageId(itemId, languageId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { (question, translations) ->
                    question.asDataModel().apply {
                        this.translations.addAll(translations.map { it.asDataModel() })
                    }
                })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

}
