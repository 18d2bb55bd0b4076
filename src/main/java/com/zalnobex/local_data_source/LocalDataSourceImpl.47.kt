package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.ConcludedItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every operation runs on ioDispatcher and turns any thrown Exception into a LocalResult.Error, so
 * callers get a result value rather than an exception.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    /**
     * Success wraps the Int returned by the DAO's update as is; an empty list goes straight to the
     * DAO.
     */
    override suspend fun updateConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.getConcludedItemDao().update(concludedItems))
            } catch (e: Exception) {
                // The printed stack trace is the only record of the exception itself; the returned
                // error keeps just the category.
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateConcludedItem(concludedItem: ConcludedItem): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.getConcludedItemDao().update(concludedItem))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    /**
     * Both upserts share CREATING_OR_UPDATING_MODEL_ERROR, and Success wraps the DAO's List<Long>
     * as returned.
     */
    override suspend fun upsertConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.getConcludedItemDao().upsert(concludedItems))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertConcludedItem(concludedItem: ConcludedItem): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.getConcludedItemDao().upsert(concludedItem))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }

    /**
     * All four deletes share DELETING_MODEL_ERROR, so the error alone does not say which delete
     * failed.
     */
    override suspend fun deleteConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.getConcludedItemDao().delete(concludedItems))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteConcludedItemsByUserId(userId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.getConcludedItemDao().deleteConcludedItemsByUserId(userId))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteConcludedItem(concludedItem: ConcludedItem): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.getConcludedItemDao().delete(concludedItem))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteConcludedItemById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                return@withContext LocalResult.Success(
                    localDatabase.getConcludedItemDao().deleteConcludedItemById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    companion object {

        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }
}
