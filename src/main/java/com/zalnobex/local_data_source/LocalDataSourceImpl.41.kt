package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.LocalDataSource.LocalError.*
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Download
import com.zalnobex.local_data_source.model.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each operation runs its DAO call on ioDispatcher and turns any Exception into LocalResult.Error
 * with a code for the kind of operation, so nothing is rethrown to the caller.
 */
class LocalDataSourceImpl private constructor(
    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : LocalDataSource {

    companion object {

        @Volatile
        private var INSTANCE: LocalDataSource? = null

    }


    override suspend fun deleteUsers(users: List<User>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val deletions = localDatabase.userDao.delete(users)

                LocalResult.Success(deletions)
            } catch (e: Exception) {
                // The stack trace is only printed; the returned error code carries no exception
                // detail.
                e.printStackTrace()
                LocalResult.Error(DELETING_MODEL_ERROR)
            }
        }

    override suspend fun deleteUser(user: User): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val deletions = localDatabase.userDao.delete(user)

            LocalResult.Success(deletions)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteUserById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val deletions = localDatabase.userDao.deleteUserById(id)

            LocalResult.Success(deletions)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(DELETING_MODEL_ERROR)
        }
    }

    override suspend fun getUsers(): LocalResult<List<User>> = withContext(ioDispatcher) {
        try {
            val users = localDatabase.userDao.getUsers()

            LocalResult.Success(users)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getUserById(id: Long): LocalResult<User> =withContext(ioDispatcher) {
        try {
            val user = localDatabase.userDao.getUserById(id)
            // A missing row yields the same LOADING_MODEL_ERROR as a failed query, so callers
            // cannot tell "not found" from a database error.
            if (user == null) LocalResult.Error(LOADING_MODEL_ERROR)
            else LocalResult.Success(user)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LOADING_MODEL_ERROR)
        }
    }

    override suspend fun insertDownloads(downloads: List<Download>): LocalResult<List<Long>> =
        withContext(ioDispatcher) {
            try {
                val ids = localDatabase.downloadDao.insert(downloads)

                LocalResult.Success(ids)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }

    override suspend fun insertDownload(download: Download): LocalResult<Long> =
        withContext(ioDispatcher) {
            try {
                val id = localDatabase.downloadDao.insert(download)

                LocalResult.Success(id)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(CREATING_MODEL_ERROR)
            }
        }

    override suspend fun updateDownloads(downloads: List<Download>): LocalResult<Int> =
        withContext(ioDispatcher) {
            try {
                val updates = localDatabase.downloadDao.update(downloads)

                LocalResult.Success(updates)
            } catch (e: Exception) {
                e.printStackTrace()
                LocalResult.Error(UPDATING_MODEL_ERROR)
            }
        }

}
