package com.zalnobex.local_data_source

import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Download
import com.zalnobex.local_data_source.model.Session

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every DAO call runs inside withContext(ioDispatcher), and every exception becomes a
 * LocalResult.Error instead of being thrown. Reads map to LOADING_MODEL_ERROR, inserts to
 * CREATING_MODEL_ERROR and updates to UPDATING_MODEL_ERROR.
 */
class LocalDataSourceImpl private constructor(

    private val localDatabase: LocalDatabase,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
): LocalDataSource {

    companion object {
        /**
         * Volatile lets other threads see the published instance without taking the lock.
         */
        @Volatile
        private var INSTANCE: LocalDataSource? = null

        /**
         * Only the first call's database and dispatcher are used. Later calls return that instance
         * and ignore their arguments.
         */
        fun getInstance(localDatabase: LocalDatabase, ioDispatcher: CoroutineDispatcher = Dispatchers.IO): LocalDataSource =
            INSTANCE ?: synchronized(this) {
                // The instance is checked again under the lock, so two threads that both pass the
                // first check still build only one instance.
                INSTANCE ?: LocalDataSourceImpl(localDatabase, ioDispatcher).also { INSTANCE = it }
            }
    }

    //----------------------------------------------------------------------
    //
    //  PUBLIC INTERFACE
    //
    //----------------------------------------------------------------------

    override suspend fun getDownloads(): LocalResult<List<Download>> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.getDownloadDao().getDownloads().let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            // The stack trace is only printed here, so the caller gets the error code but not the
            // exception.
            e.printStackTrace()

            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getDownloadsByUserId(
        userId: Long
    ): LocalResult<List<Download>> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.getDownloadDao().getDownloadsByUserId(
                userId = userId
            ).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getDownloadsByVersionId(
        versionId: Long
    ): LocalResult<List<Download>> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.getDownloadDao().getDownloadsByVersionId(
                versionId = versionId
            ).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getDownloadById(id: Long): LocalResult<Download> = withContext(ioDispatcher) {

        return@withContext try {

            // A missing row gives the same LOADING_MODEL_ERROR as a thrown exception, so callers
            // cannot tell the two apart.
            localDatabase.getDownloadDao().getDownloadById(id)?.let {

                LocalResult.Success(it)
            }?: LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun insertSessions(sessions: List<Session>): LocalResult<List<Long>> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.getSessionDao().insert(sessions).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
        }
    }

    override suspend fun insertSession(session: Session): LocalResult<Long> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.getSessionDao().insert(session).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.CREATING_MODEL_ERROR)
        }
    }

    override suspend fun updateSessions(sessions: List<Session>): LocalResult<Int> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.getSessionDao().update(sessions).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun updateSession(session: Session): LocalResult<Int> = withContext(ioDispatcher) {

        return@withContext try {

            localDatabase.getSessionDao().update(session).let {

                LocalResult.Success(it)
            }
        }
        catch (e: Exception) {

            e.printStackTrace()

            LocalResult.Error(LocalError.UPDATING_MODEL_ERROR)
        }
    }

}
