package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Session
import com.zalnobex.local_data_source.model.ViewedItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Suspending data-access functions for sessions and viewed items, each run on the IO dispatcher
// and returning a LocalResult.
internal class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    /**
     * A missing session and a thrown exception both return LOADING_MODEL_ERROR, so callers cannot
     * tell them apart.
     */
    override suspend fun getSessionById(id: Long): LocalResult<Session> {
        // The DAO call runs on the injected dispatcher, so the caller's thread does not do the
        // database work.
        return withContext(ioDispatcher) {
            try {
                val session = localDatabase
                    .sessionDao
                    .getSessionById(id)

                // The try block only catches thrown failures, so a null row has to be turned into
                // an error here.
                if (session == null) {
                    LocalResult.Error(
                        error = LocalError.LOADING_MODEL_ERROR
                    )
                }
                else {
                    LocalResult.Success(session)
                }
            } catch (ex: Exception) {
                // The exception is only printed, never rethrown; the caller receives just the
                // LocalError code.
                ex.printStackTrace()
                LocalResult.Error(
                    error = LocalError.LOADING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * The DAO's result is passed through unchanged; any failure in the batch gives one
     * CREATING_MODEL_ERROR and no partial result.
     */
    override suspend fun insertViewedItems(viewedItems: List<ViewedItem>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .insert(viewedItems)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    error = LocalError.CREATING_MODEL_ERROR
                )
            }
        }
    }

    override suspend fun insertViewedItem(viewedItem: ViewedItem): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .insert(viewedItem)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    error = LocalError.CREATING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * Failures map to UPDATING_MODEL_ERROR; the Int is whatever the DAO returns.
     */
    override suspend fun updateViewedItems(viewedItems: List<ViewedItem>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .update(viewedItems)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    error = LocalError.UPDATING_MODEL_ERROR
                )
            }
        }
    }

    override suspend fun updateViewedItem(viewedItem: ViewedItem): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .update(viewedItem)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    error = LocalError.UPDATING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * Upserts report CREATING_OR_UPDATING_MODEL_ERROR, which is separate from the insert and
     * update codes.
     */
    override suspend fun upsertViewedItems(viewedItems: List<ViewedItem>): LocalResult<List<Long>> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .upsert(viewedItems)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    error = LocalError.CREATING_OR_UPDATING_MODEL_ERROR
                )
            }
        }
    }

    override suspend fun upsertViewedItem(viewedItem: ViewedItem): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .upsert(viewedItem)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    error = LocalError.CREATING_OR_UPDATING_MODEL_ERROR
                )
            }
        }
    }

    /**
     * This wrapper adds no check for an empty list; that case is left to the DAO.
     */
    override suspend fun deleteViewedItems(viewedItems: List<ViewedItem>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase
                    .viewedItemDao
                    .delete(viewedItems)

                LocalResult.Success(result)
            } catch (ex: Exception) {
                ex.printStackTrace()
                LocalResult.Error(
                    error = LocalError.DELETING_MODEL_ERROR
                )
            }
        }
    }

    companion object {

        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }

}
