package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.model.ConcludedItem
import com.zalnobex.data_source.model.FavoriteItem
import com.zalnobex.data_source.model.ViewedItem
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Forwards the concluded, viewed and favorite item operations to the local data source
// on the IO dispatcher and converts the local results into data results.
class DataSourceImpl private constructor(
    private val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    /**
     * Running on ioDispatcher moves the local lookup off the caller's dispatcher. The when covers
     * both LocalResult cases, so every local error is turned into a DataResult error and no local
     * result type reaches the caller.
     */
    override suspend fun getViewedItemById(id: Long): DataResult<ViewedItem> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getViewedItemById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Inside withContext the receiver is the CoroutineScope, so the qualified this@DataSourceImpl
     * is needed to hand the block this data source rather than the scope. The other Block helpers
     * take the same argument for the same reason.
     */
    override suspend fun insertConcludedItems(concludedItems: List<ConcludedItem>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext insertConcludedItemsBlock(concludedItems,this@DataSourceImpl)
    }

    override suspend fun insertConcludedItem(concludedItem: ConcludedItem): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext insertConcludedItemBlock(concludedItem, this@DataSourceImpl)
    }

    override suspend fun updateConcludedItems(concludedItems: List<ConcludedItem>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext updateConcludedItemsBlock(concludedItems,this@DataSourceImpl)
    }

    override suspend fun updateConcludedItem(concludedItem: ConcludedItem): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext updateConcludedItemBlock(concludedItem, this@DataSourceImpl)
    }

    override suspend fun upsertConcludedItems(concludedItems: List<ConcludedItem>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext upsertConcludedItemsBlock(concludedItems,this@DataSourceImpl)
    }

    override suspend fun upsertConcludedItem(concludedItem: ConcludedItem): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext upsertConcludedItemBlock(concludedItem, this@DataSourceImpl)
    }

    override suspend fun deleteConcludedItems(concludedItems: List<ConcludedItem>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext deleteConcludedItemsBlock(concludedItems,this@DataSourceImpl)
    }

    override suspend fun deleteConcludedItemsByUserId(userId: Long): DataResult<Int> = withContext(ioDispatcher) {
        // The Int from the local layer passes through unchanged, so only the error branch needs
        // translating.
        return@withContext when (val result = localDataSource.deleteConcludedItemsByUserId(userId)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun deleteConcludedItem(concludedItem: ConcludedItem): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext deleteConcludedItemBlock(concludedItem, this@DataSourceImpl)
    }

    override suspend fun deleteConcludedItemById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteConcludedItemById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    /**
     * Each local item is converted one by one, so an empty local list yields a Success holding an
     * empty list, not an error.
     */
    override suspend fun getConcludedItems(): DataResult<List<ConcludedItem>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getConcludedItems()) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun getConcludedItemsByUserId(userId: Long): DataResult<List<ConcludedItem>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getConcludedItemsByUserId(userId)) {
            is LocalResult.Success -> DataResult.Success(result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun getConcludedItemById(id: Long): DataResult<ConcludedItem> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getConcludedItemById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        }
    }

    override suspend fun insertFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext insertFavoriteItemsBlock(favoriteItems,this@DataSourceImpl)
    }

    override suspend fun insertFavoriteItem(favoriteItem: FavoriteItem): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext insertFavoriteItemBlock(favoriteItem, this@DataSourceImpl)
    }

    override suspend fun updateFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext updateFavoriteItemsBlock(favoriteItems,this@DataSourceImpl)
    }

    override suspend fun updateFavoriteItem(favoriteItem: FavoriteItem): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext updateFavoriteItemBlock(favoriteItem, this@DataSourceImpl)
    }

    override suspend fun upsertFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext upsertFavoriteItemsBlock(favoriteItems,this@DataSourceImpl)
    }

    override suspend fun upsertFavoriteItem(favoriteItem: FavoriteItem): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext upsertFavoriteItemBlock(favoriteItem, this@DataSourceImpl)
    }

    override suspend fun deleteFavoriteItems(favoriteItems: List<FavoriteItem>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext deleteFavoriteItemsBlock(favoriteItems,this@DataSourceImpl)
    }

    /**
     * The constructor is private, so instances can only be created from inside this class,
     * including this companion.
     */
    companion object {
        /**
         * Volatile makes a write to INSTANCE from one thread visible to readers on every other
         * thread, so they do not keep seeing a stale null.
         */
        @Volatile
        private var INSTANCE: DataSource? = null

    }
}
