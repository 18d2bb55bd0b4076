package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.data_source.model.QuestionAnswered
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Favorite item and question-answered operations: each call to the local data
// source runs on the IO dispatcher and its result is mapped to a DataResult.
class DataSourceImpl(
    val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    override suspend fun deleteFavoriteItemsByUserId(userId: Long): DataResult<Int> =
        withContext(ioDispatcher) {

            // The when is used as an expression, so it must cover every LocalResult type. Adding a
            // new one fails compilation here until it is mapped. The Int from the local source is
            // returned unchanged, and every error goes through the shared
            // getDataResultErrorFromLocalError mapping.
            when (val response = localDataSource.deleteFavoriteItemsByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(data = response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    override suspend fun deleteFavoriteItem(favoriteItem: FavoriteItem): DataResult<Int> =
        withContext(ioDispatcher) {
            // The qualified this is required here. Inside withContext the bare this is the
            // CoroutineScope, not this class, so the block would otherwise get the wrong receiver.
            deleteFavoriteItemBlock(
                favoriteItem = favoriteItem,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun deleteFavoriteItemById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.deleteFavoriteItemById(id)) {
                is LocalResult.Success -> DataResult.Success(data = response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    override suspend fun getFavoriteItems(): DataResult<List<FavoriteItem>> =
        withContext(ioDispatcher) {

            // Each local item is converted with asDataModel. An empty list gives Success with an
            // empty list, not an error.
            when (val response = localDataSource.getFavoriteItems()) {
                is LocalResult.Success -> DataResult.Success(data = response.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    override suspend fun getFavoriteItemsByUserId(userId: Long): DataResult<List<FavoriteItem>> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.getFavoriteItemsByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(data = response.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    override suspend fun getFavoriteItemById(id: Long): DataResult<FavoriteItem> =
        withContext(ioDispatcher) {

            // A single item is converted with asDataModel. Errors from the local source still go
            // through the shared mapping rather than being thrown.
            when (val response = localDataSource.getFavoriteItemById(id)) {
                is LocalResult.Success -> DataResult.Success(data = response.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    override suspend fun getFavoriteItemByItemIdAndUserId(
        itemId: Long,
        userId: Long
    ): DataResult<FavoriteItem> =
        withContext(ioDispatcher) {

            when (val response = localDataSource.getFavoriteItemByItemIdAndUserId(itemId, userId)) {
                is LocalResult.Success -> DataResult.Success(data = response.data.asDataModel())
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    override suspend fun insertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            // This uses the same qualified this as deleteFavoriteItem. Since the block is called
            // inside withContext, all of its work also runs on the IO dispatcher.
            insertQuestionsAnsweredBlock(
                questionsAnswered = questionsAnswered,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun insertQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Long> =
        withContext(ioDispatcher) {
            insertQuestionAnsweredBlock(
                questionAnswered = questionAnswered,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun updateQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<Int> =
        withContext(ioDispatcher) {
            updateQuestionsAnsweredBlock(
                questionsAnswered = questionsAnswered,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun updateQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Int> =
        withContext(ioDispatcher) {
            updateQuestionAnsweredBlock(
                questionAnswered = questionAnswered,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun upsertQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            upsertQuestionsAnsweredBlock(
                questionsAnswered = questionsAnswered,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun upsertQuestionAnswered(questionAnswered: QuestionAnswered): DataResult<Long> =
        withContext(ioDispatcher) {
            upsertQuestionAnsweredBlock(
                questionAnswered = questionAnswered,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteQuestionsAnsweredBlock(
                questionsAnswered = questionsAnswered,
                dataSource = this@DataSourceImpl
            )
        }

    override suspend fun deleteQuestionsAnsweredByUserId(userId: Long): DataResult<Int> =
        withContext(ioDispatcher) {

            // This works like deleteFavoriteItemsByUserId: the local Int passes through unchanged
            // and errors share the same mapping.
            when (val response = localDataSource.deleteQuestionsAnsweredByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(data = response.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(
                    error = response.localError
                )
            }
        }

    companion object {
        @Volatile
        private var instance: DataSource? = null
    }
}
