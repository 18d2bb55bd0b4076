package com.zalnobex.local_data_source

import android.app.Application
import com.zalnobex.local_data_source.LocalDataSource.LocalError
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.local_data_source.model.Session
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Suspending operations that upsert, delete and load sessions through the session DAO on the
// I/O dispatcher, each returning a LocalResult.
class LocalDataSourceImpl internal constructor(
    application: Application,
    private val ioDispatcher: CoroutineDispatcher
) : LocalDataSource {

    /**
     * The database handle is fetched once, at construction, and every operation below shares it.
     */
    private val localDatabase: LocalDatabase = LocalDatabase.getDatabase(application)

    companion object {
        // For Singleton instantiation
        @Volatile private var INSTANCE: LocalDataSource? = null

        fun getInstance(
            application: Application,
            ioDispatcher: CoroutineDispatcher
        ): LocalDataSource {
            // Double-checked locking: once INSTANCE is set, the unlocked read skips the lock. The
            // re-read inside synchronized stops two racing callers from each building an instance.
            // After the first call, any later application or ioDispatcher argument is ignored.
            return INSTANCE
                    ?: synchronized(this) {
                INSTANCE
                        ?: let {
                            val instance = LocalDataSourceImpl(application, ioDispatcher)
                            INSTANCE = instance
                            instance
                        }
                    }
        }
    }

    /**
     * withContext moves each DAO call onto ioDispatcher, so it never runs on the caller's
     * dispatcher.
     */
    override suspend fun upsertSessions(sessions: List<Session>): LocalResult<List<Long>> = withContext(
        ioDispatcher
    ) {
        // Any exception is printed and turned into LocalResult.Error, never rethrown. The error
        // code names only the kind of operation: CREATING_OR_UPDATING_MODEL_ERROR for upserts,
        // DELETING_MODEL_ERROR for deletes and LOADING_MODEL_ERROR for loads.
        try {
            val result = localDatabase.getSessionDao().upsert(sessions)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun upsertSession(session: Session): LocalResult<Long> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.getSessionDao().upsert(session)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.CREATING_OR_UPDATING_MODEL_ERROR)
        }
    }

    override suspend fun deleteSessions(sessions: List<Session>): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.getSessionDao().delete(sessions)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteSessionsByUserId(userId: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.getSessionDao().deleteSessionsByUserId(userId)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteSession(session: Session): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.getSessionDao().delete(session)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun deleteSessionById(id: Long): LocalResult<Int> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.getSessionDao().deleteSessionById(id)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.DELETING_MODEL_ERROR)
        }
    }

    override suspend fun getSessions(): LocalResult<List<Session>> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.getSessionDao().getSessions()
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

    override suspend fun getSessionsByUserId(userId: Long): LocalResult<List<Session>> = withContext(ioDispatcher) {
        try {
            val result = localDatabase.getSessionDao().getSessionsByUserId(userId)
            LocalResult.Success(result)
        } catch (e: Exception) {
            e.printStackTrace()
            LocalResult.Error(LocalError.LOADING_MODEL_ERROR)
        }
    }

}
