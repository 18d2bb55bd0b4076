package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.Session
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Session and viewed-item operations that run on the IO dispatcher against the local data source
// and convert its results into data-layer results.
class DataSourceImpl private constructor(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    companion object {
        /**
         * Volatile so a thread reading INSTANCE outside the lock sees either null or the fully
         * built instance, never a partly constructed one.
         */
        @Volatile
        private var INSTANCE: DataSource? = null

        /**
         * Only the first call's arguments take effect. Once INSTANCE is set, the data source and
         * dispatcher passed to later calls are ignored.
         */
        fun getInstance(
            localDataSource: LocalDataSource,
            ioDispatcher: CoroutineDispatcher
        ): DataSource = INSTANCE ?: synchronized(this) {
            // Checked again inside the lock because another thread may have created the instance
            // while this one waited, which would otherwise leave two instances.
            INSTANCE ?: DataSourceImpl(localDataSource, ioDispatcher).also {
                INSTANCE = it
            }
        }
    }

    /**
     * Runs on ioDispatcher so this can be called from any dispatcher. The caller suspends until
     * the local read finishes.
     */
    override suspend fun getSessions(): DataResult<List<Session>> = withContext(ioDispatcher) {
        // An empty local list yields an empty Success, not an error. The map keeps the local
        // order.
        when (val result = localDataSource.getSessions()) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun getSessionsByUserId(userId: Long): DataResult<List<Session>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getSessionsByUserId(userId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    /**
     * A local failure is returned as a DataResult error built by getDataResultErrorFromLocalError,
     * not thrown.
     */
    override suspend fun getSessionById(id: Long): DataResult<Session> = withContext(ioDispatcher) {
        when (val result = localDataSource.getSessionById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * The write itself and the mapping of its result are left to the Work helper; this method only
     * moves it onto ioDispatcher.
     */
    override suspend fun insertViewedItems(viewedItems: List<ViewedItem>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            insertViewedItemsWork(viewedItems, localDataSource)
        }

    override suspend fun insertViewedItem(viewedItem: ViewedItem): DataResult<Long> =
        withContext(ioDispatcher) {
            insertViewedItemWork(viewedItem, localDataSource)
        }

    override suspend fun updateViewedItems(viewedItems: List<ViewedItem>): DataResult<Int> =
        withContext(ioDispatcher) {
            updateViewedItemsWork(viewedItems, localDataSource)
        }

    override suspend fun updateViewedItem(viewedItem: ViewedItem): DataResult<Int> =
        withContext(ioDispatcher) {
            updateViewedItemWork(viewedItem, localDataSource)
        }

    override suspend fun upsertViewedItems(viewedItems: List<ViewedItem>): DataResult<List<Long>> =
        withContext(ioDispatcher) {
            upsertViewedItemsWork(viewedItems, localDataSource)
        }

    override suspend fun upsertViewedItem(viewedItem: ViewedItem): DataResult<Long> =
        withContext(ioDispatcher) {
            upsertViewedItemWork(viewedItem, localDataSource)
        }

    override suspend fun deleteViewedItems(viewedItems: List<ViewedItem>): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteViewedItemsWork(viewedItems, localDataSource)
        }

    override suspend fun deleteViewedItemsBySessionId(sessionId: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            // The local count is passed through unchanged, including zero.
            when (val result = localDataSource.deleteViewedItemsBySessionId(sessionId)) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun deleteViewedItem(viewedItem: ViewedItem): DataResult<Int> =
        withContext(ioDispatcher) {
            deleteViewedItemWork(viewedItem, localDataSource)
        }

    override suspend fun deleteViewedItemById(id: Long): DataResult<Int> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.deleteViewedItemById(id)) {
                is LocalResult.Success -> DataResult.Success(result.data)
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun getViewedItems(): DataResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getViewedItems()) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }

    override suspend fun getViewedItemsBySessionId(sessionId: Long): DataResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            when (val result = localDataSource.getViewedItemsBySessionId(sessionId)) {
                is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
                is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
            }
        }
}
