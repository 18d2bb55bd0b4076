package com.zalnobex.local_data_source

import android.content.Context
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.FavoriteItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every method runs its DAO call on ioDispatcher and turns any Exception into a LocalResult.Error
 * after printing the stack trace. The error names only the kind of operation: create or update,
 * delete, or load.
 */
class LocalDataSourceImpl(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    /**
     * Success carries the Long returned by the DAO upsert unchanged.
     */
    override suspend fun upsertFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Long> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.upsert(favoriteItem)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
            }
        }
    }

    /**
     * All delete methods share DELETING_MODEL_ERROR, and Success carries the DAO's Int result
     * unchanged.
     */
    override suspend fun deleteFavoriteItems(favoriteItems: List<FavoriteItem>): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.delete(favoriteItems)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteFavoriteItemsByUserId(userId: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.deleteFavoriteItemsByUserId(userId)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteFavoriteItem(favoriteItem: FavoriteItem): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.delete(favoriteItem)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun deleteFavoriteItemById(id: Long): LocalResult<Int> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.deleteFavoriteItemById(id)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getFavoriteItems(): LocalResult<List<FavoriteItem>> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.getFavoriteItems()

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getFavoriteItemsByUserId(userId: Long): LocalResult<List<FavoriteItem>> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.getFavoriteItemsByUserId(userId)

                return@withContext LocalResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    override suspend fun getFavoriteItemById(id: Long): LocalResult<FavoriteItem> {
        return withContext(ioDispatcher) {
            try {
                val result = localDatabase.favoriteItemDao.getFavoriteItemById(id)

                // A missing row is reported as a loading error
                return@withContext if (result == null) {
                    LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
                } else {
                    LocalResult.Success(result)
                }
            } catch (e: Exception) {
                // A thrown failure maps to the same error as a missing row, so callers cannot tell
                // the two apart.
                e.printStackTrace()
                return@withContext LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
            }
        }
    }

    companion object {

        /**
         * Volatile, so a thread reading INSTANCE outside the lock sees the value assigned inside
         * it.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        /**
         * Double-checked locking: the unlocked read is the fast path once INSTANCE is set, and the
         * second check inside synchronized stops two threads that both saw null from each building
         * an instance. The shared instance always uses Dispatchers.IO and the database from
         * LocalDatabase.getInstance.
         */
        fun getDataSource(context: Context): LocalDataSource = INSTANCE ?: synchronized(this) {
            return@synchronized INSTANCE ?: LocalDataSourceImpl(LocalDatabase.getInstance(context), Dispatchers.IO).apply {
                INSTANCE = this
            }
        }
    }
}
