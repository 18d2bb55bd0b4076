package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.ConcludedItem
import com.zalnobex.local_data_source.model.ViewedItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs each local database operation on the IO dispatcher and wraps its outcome in a LocalResult.
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher,
) : LocalDataSource {

    override suspend fun deleteViewedItemsBySessionId(sessionId: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                // The dao's Int is passed through unchanged, so a call that deletes nothing still
                // yields Success and callers must check the count themselves.
                LocalResult.Success(
                    localDatabase.viewedItemDao.deleteViewedItemBySessionId(sessionId)
                )
            } catch (exception: Exception) {
                // The exception is only printed here; callers receive just the error category,
                // never the cause.
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteViewedItem(viewedItem: ViewedItem): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(localDatabase.viewedItemDao.delete(viewedItem))
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteViewedItemById(id: Long): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                // As with the other deletes, a zero count is still reported as Success.
                LocalResult.Success(localDatabase.viewedItemDao.deleteViewedItemById(id))
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.DELETING_MODEL_ERROR)
            }
        }

    override suspend fun getViewedItems(): LocalResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            try {
                // An empty result still comes back as Success; only getViewedItemById turns an
                // absent result into an Error.
                LocalResult.Success(localDatabase.viewedItemDao.getViewedItems())
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getViewedItemsBySessionId(sessionId: Long): LocalResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            try {
                LocalResult.Success(
                    localDatabase.viewedItemDao.getViewedItemsBySessionId(sessionId)
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getViewedItemById(id: Long): LocalResult<ViewedItem> =
        withContext(ioDispatcher) {
            try {
                val viewedItem = localDatabase.viewedItemDao.getViewedItemById(id)
                // A missing row gets the same LOADING_MODEL_ERROR as a thrown failure, so callers
                // cannot tell "not found" from a database error.
                if (viewedItem == null) {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(viewedItem)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun insertConcludedItems(concludedItems: List<ConcludedItem>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                // Any failure maps to CREATING_MODEL_ERROR, the same code the single-item insert
                // uses.
                LocalResult.Success(
                    localDatabase.concludedItemDao.insert(concludedItems)
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertConcludedItem(concludedItem: ConcludedItem): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                // Success carries the dao's Long exactly as returned; its value is not checked
                // here.
                LocalResult.Success(
                    localDatabase.concludedItemDao.insert(concludedItem)
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

}
