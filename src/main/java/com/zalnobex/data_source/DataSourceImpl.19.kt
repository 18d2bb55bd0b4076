package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.Question
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Adapts LocalDataSource results into DataResult values, running every call on ioDispatcher so
 * callers may invoke these suspend functions from any dispatcher.
 */
class DataSourceImpl constructor(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : DataSource {
    companion object {

        @Volatile
        private var INSTANCE: DataSource? = null

    }

    /**
     * The local and data layers both define GalleryImageTranslation and Question, so the types
     * here are fully qualified to keep the two apart.
     */
    override suspend fun getGalleryImageTranslations(): DataResult<List<com.zalnobex.data_source.model.GalleryImageTranslation>> =
        withContext(
            ioDispatcher
        ) {
            val localResult: LocalResult<List<com.zalnobex.local_data_source.model.GalleryImageTranslation>> = localDataSource.getGalleryImageTranslations()
            // This when is the block's value, so it must cover every LocalResult case; a new case
            // will fail to compile here until it is handled.
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data.map {
                            // Each local row becomes its data-layer model; an empty local list
                            // gives Success with an empty list, not an error.
                            it.asDataModel()
                        }
                    )
                }
                is LocalResult.Error -> {
                    // Local errors are turned into a DataResult error rather than thrown, so
                    // callers only ever see a DataResult.
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    override suspend fun getGalleryImageTranslationsByGalleryImageId(galleryImageId: Long): DataResult<List<com.zalnobex.data_source.model.GalleryImageTranslation>> =
        withContext(
            ioDispatcher
        ) {
            val localResult: LocalResult<List<com.zalnobex.local_data_source.model.GalleryImageTranslation>> = localDataSource.getGalleryImageTranslationsByGalleryImageId(
                galleryImageId = galleryImageId
            )
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data.map {
                            it.asDataModel()
                        }
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    override suspend fun getGalleryImageTranslationByGalleryImageIdAndLanguageId(
        galleryImageId: Long,
        languageId: Long
    ): DataResult<com.zalnobex.data_source.model.GalleryImageTranslation> =
        withContext(ioDispatcher) {
            val localResult: LocalResult<com.zalnobex.local_data_source.model.GalleryImageTranslation> = localDataSource.getGalleryImageTranslationByGalleryImageIdAndLanguageId(
                galleryImageId = galleryImageId,
                languageId = languageId
            )
            when(localResult) {
                is LocalResult.Success -> {
                    // Only a successful lookup is converted; any local error for this id pair
                    // passes through the same error mapping.
                    DataResult.Success(
                        data = localResult.data.asDataModel()
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    override suspend fun insertQuestions(questions: List<Question>): DataResult<List<Long>> =
        withContext(
            ioDispatcher
        ) {
            // Inside withContext the receiver is the CoroutineScope, so the qualified
            // this@DataSourceImpl is needed to hand over this data source.
            insertQuestionsOnIo(
                questions = questions,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun insertQuestion(question: Question): DataResult<Long> =
        withContext(
            ioDispatcher
        ) {
            insertQuestionOnIo(
                question = question,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun updateQuestions(questions: List<Question>): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            updateQuestionsOnIo(
                questions = questions,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun updateQuestion(question: Question): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            updateQuestionOnIo(
                question = question,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun upsertQuestions(questions: List<Question>): DataResult<List<Long>> =
        withContext(
            ioDispatcher
        ) {
            upsertQuestionsOnIo(
                questions = questions,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun upsertQuestion(question: Question): DataResult<Long> =
        withContext(
            ioDispatcher
        ) {
            upsertQuestionOnIo(
                question = question,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun deleteQuestions(questions: List<Question>): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            deleteQuestionsOnIo(
                questions = questions,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun deleteQuestionsByItemId(itemId: Long): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            // The local count is passed through unchanged, so zero comes back as Success and not
            // as an error.
            val localResult: LocalResult<Int> = localDataSource.deleteQuestionsByItemId(
                itemId = itemId
            )
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    override suspend fun deleteQuestion(question: Question): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            deleteQuestionOnIo(
                question = question,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun deleteQuestionById(id: Long): DataResult<Int> =
        withContext(
            ioDispatcher
        ) {
            val localResult: LocalResult<Int> = localDataSource.deleteQuestionById(
                id = id
            )
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

    override suspend fun getQuestions(): DataResult<List<Question>> =
        withContext(
            ioDispatcher
        ) {
            val localResult: LocalResult<List<com.zalnobex.local_data_source.model.Question>> = localDataSource.getQuestions()
            when(localResult) {
                is LocalResult.Success -> {
                    DataResult.Success(
                        data = localResult.data.map {
                            it.asDataModel()
                        }
                    )
                }
                is LocalResult.Error -> {
                    localResult.localError.getDataResultErrorFromLocalError()
                }
            }
        }

}
