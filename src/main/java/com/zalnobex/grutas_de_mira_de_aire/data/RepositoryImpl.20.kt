package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.ConcludedItem
import com.zalnobex.domain.model.QuestionAnswered
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every operation switches to ioDispatcher before touching dataSource, so callers may invoke these
 * suspend functions from the main thread.
 */
internal class RepositoryImpl(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
) : Repository {

    override suspend fun saveConcludedItems(concludedItems: List<ConcludedItem>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveConcludedItemsBlock(concludedItems)
        }

    override suspend fun saveConcludedItem(concludedItem: ConcludedItem): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveConcludedItemBlock(concludedItem)
        }

    override suspend fun deleteConcludedItems(concludedItems: List<ConcludedItem>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteConcludedItemsBlock(concludedItems)
        }

    override suspend fun deleteConcludedItemsByUserId(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val dataResult = dataSource.deleteConcludedItemsByUserId(userId)
            // This when is an expression whose value is the returned result. With only Success and
            // Error handled, it compiles only while DataResult has no other subtype.
            when(dataResult) {
                is DataResult.Success -> {
                    // The data-source payload is only logged. Any Success reports true, whatever
                    // that payload holds.
                    Log.i("RepositoryImpl", "deleteConcludedItemsByUserId() - concludedItems -> ${dataResult.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> {
                    // Data-layer errors are turned into a RepositoryResult by the shared helper,
                    // not rethrown.
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun deleteConcludedItem(concludedItem: ConcludedItem): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteConcludedItemBlock(concludedItem)
        }

    override suspend fun deleteConcludedItemById(concludedItemId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val dataResult = dataSource.deleteConcludedItemById(concludedItemId)
            when(dataResult) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteConcludedItemById() - concludedItem -> ${dataResult.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun getConcludedItems(): RepositoryResult<List<ConcludedItem>> =
        withContext(ioDispatcher) {
            val dataResult = dataSource.getConcludedItems()
            when (dataResult) {
                is DataResult.Success -> {
                    // Each data item maps to one domain model, so an empty source list gives
                    // Success with an empty list, not an error.
                    val model = dataResult.data.map { it.asDomainModel() }
                    RepositoryResult.Success(model)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun getConcludedItemsByUserId(userId: Long): RepositoryResult<List<ConcludedItem>> =
        withContext(ioDispatcher) {
            val dataResult = dataSource.getConcludedItemsByUserId(userId)
            when(dataResult) {
                is DataResult.Success -> {
                    val concludedItem = dataResult.data.map { it.asDomainModel() }
                    RepositoryResult.Success(concludedItem)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun getConcludedItem(concludedItemId: Long): RepositoryResult<ConcludedItem> =
        withContext(ioDispatcher) {
            val dataResult = dataSource.getConcludedItemById(concludedItemId)
            when(dataResult) {
                is DataResult.Success -> {
                    val concludedItem = dataResult.data.asDomainModel()
                    RepositoryResult.Success(concludedItem)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun saveQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveQuestionsAnsweredBlock(questionsAnswered)
        }

    override suspend fun saveQuestionAnswered(questionAnswered: QuestionAnswered): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            saveQuestionAnsweredBlock(questionAnswered)
        }

    override suspend fun deleteQuestionsAnswered(questionsAnswered: List<QuestionAnswered>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteQuestionsAnsweredBlock(questionsAnswered)
        }

    override suspend fun deleteQuestionsAnsweredByUserId(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val dataResult = dataSource.deleteQuestionsAnsweredByUserId(userId)
            when(dataResult) {
                is DataResult.Success -> {
                    Log.i("RepositoryImpl", "deleteQuestionsAnsweredByUserId() - questionsAnswered -> ${dataResult.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> {
                    getRepositoryErrorFromDataError(dataResult.error)
                }
            }
        }

    override suspend fun deleteQuestionAnswered(questionAnswered: QuestionAnswered): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            deleteQuestionAnsweredBlock(questionAnswered)
        }

    companion object {
        /**
         * Volatile makes the write in getInstance visible to other threads' unlocked reads, so
         * none keeps seeing null after creation.
         */
        @Volatile
        private var INSTANCE: Repository? = null

        /**
         * Only the first call's dataSource and ioDispatcher are used. Later calls return that same
         * instance and ignore their arguments.
         */
        fun getInstance(
            dataSource: DataSource,
            ioDispatcher: CoroutineDispatcher
        ): Repository {
            // Double-checked locking: the unlocked read skips the monitor once INSTANCE is set,
            // and the second read inside synchronized stops two threads that both saw null from
            // each building an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: RepositoryImpl(dataSource, ioDispatcher).also { INSTANCE = it }
            }
        }
    }
}
