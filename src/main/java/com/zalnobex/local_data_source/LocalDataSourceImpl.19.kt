package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Item
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Item operations (update, upsert, delete and list loading), each run on the IO dispatcher
// and wrapped in a LocalResult.
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {
    /**
     * Any value the DAO returns counts as Success, even a count of 0 when no row matched, so
     * callers must check the number themselves.
     */
    override suspend fun updateItem(item: Item): LocalResult<Int> {
        // withContext runs the DAO call on ioDispatcher, so callers may invoke this from any
        // thread; every method below follows the same pattern.
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getItemDao().update(item))
            } catch (e: Exception) {
                // The exception is only printed here; the caller receives just the error code,
                // never the cause.
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * The list and single-item upserts share one error code, so a failed result does not say which
     * form was called.
     */
    override suspend fun upsertItems(items: List<Item>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getItemDao().upsert(items))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun upsertItem(item: Item): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getItemDao().upsert(item))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteItems(items: List<Item>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getItemDao().delete(items))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    /**
     * All four delete methods report DELETING_MODEL_ERROR, so the result alone cannot tell which
     * delete failed.
     */
    override suspend fun deleteItemsBySectionId(sectionId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.getItemDao().deleteItemsBySectionId(sectionId)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteItem(item: Item): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getItemDao().delete(item))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteItemById(id: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getItemDao().deleteItemById(id))
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getItems(): LocalResult<List<Item>> {
        return withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.getItemDao().getItems())
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    companion object {
        @Volatile private var INSTANCE: LocalDataSource? = null
    }
}
