package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.ConcludedItem
import com.zalnobex.local_data_source.model.FavoriteItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every operation runs its DAO call on ioDispatcher. It turns any Exception into a
 * LocalResult.Error, with one error code per kind of operation, instead of rethrowing it.
 */
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {
    companion object {
        /**
         * Volatile so that a thread reading INSTANCE outside the lock sees the instance another
         * thread published.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        /**
         * The arguments take effect only on the first call. Later calls return the existing
         * instance and ignore them.
         */
        fun getInstance(
            localDatabase: LocalDatabase,
            ioDispatcher: CoroutineDispatcher
        ): LocalDataSource =
            INSTANCE ?: synchronized(this) {
                // Checked again under the lock because two threads can both pass the outer null
                // check, and only the first one to enter may create the instance.
                INSTANCE ?: LocalDataSourceImpl(
                    localDatabase,
                    ioDispatcher
                ).also { INSTANCE = it }
            }
    }

    override suspend fun getConcludedItems(): LocalResult<List<ConcludedItem>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val concludedItemDao = localDatabase.getConcludedItemDao()
                val modelList = concludedItemDao.getConcludedItems()
                LocalResult.Success(modelList)
            } catch (e: Exception) {
                // The printed stack trace is the only record of the cause, because the returned
                // error carries just the code.
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getConcludedItemsByUserId(userId: Long): LocalResult<List<ConcludedItem>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val concludedItemDao = localDatabase.getConcludedItemDao()
                val modelList = concludedItemDao.getConcludedItemsByUserId(userId)
                LocalResult.Success(modelList)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun getConcludedItemById(id: Long): LocalResult<ConcludedItem> =
        withContext(ioDispatcher) {
            return@withContext try {
                val concludedItemDao = localDatabase.getConcludedItemDao()
                val modelList = concludedItemDao.getConcludedItemById(id)
                // A null from the DAO, when no item matches id, yields the same
                // LOADING_MODEL_ERROR as a thrown exception, so callers cannot tell the two cases
                // apart.
                modelList?.let {
                    LocalResult.Success(it)
                } ?: kotlin.run {
                    LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.LOADING_MODEL_ERROR)
            }
        }

    override suspend fun insertFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.getFavoriteItemDao()
                val insertResult = dao.insert(favoriteItems)
                LocalResult.Success(insertResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Long> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.getFavoriteItemDao()
                val insertResult = dao.insert(favoriteItem)
                LocalResult.Success(insertResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_MODEL_ERROR)
            }
        }

    override suspend fun updateFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.getFavoriteItemDao()
                val updateResult = dao.update(favoriteItems)
                LocalResult.Success(updateResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun updateFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Int> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.getFavoriteItemDao()
                val updateResult = dao.update(favoriteItem)
                LocalResult.Success(updateResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.UPDATING_MODEL_ERROR)
            }
        }

    override suspend fun upsertFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            return@withContext try {
                val dao = localDatabase.getFavoriteItemDao()
                val upsertResult = dao.upsert(favoriteItems)
                LocalResult.Success(upsertResult)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(LocalDataSource.LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
}
