package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Session
import com.zalnobex.domain.model.User
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataSourceModel
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Implements the repository's user and session operations by running data source
// calls on the IO dispatcher and mapping their results to domain results.
class RepositoryImpl : Repository {

    companion object {

        @Volatile
        private var INSTANCE: Repository? = null
    }

    private val dataSource: DataSource
    /**
     * Every operation switches to this dispatcher before touching the data source, so callers may
     * invoke them from any thread and just suspend until the result is back.
     */
    private val ioDispatcher: CoroutineDispatcher

    /**
     * Private, so instances can only be created from inside this class or its companion.
     */
    private constructor(dataSource: DataSource, ioDispatcher: CoroutineDispatcher) {
        this.dataSource = dataSource
        this.ioDispatcher = ioDispatcher
    }

    override suspend fun saveUsers(users: List<User>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            // Mapping to data source models runs inside withContext, so it also runs on
            // ioDispatcher. An empty list is passed through as it is.
            return@withContext when (val result = dataSource.saveUsers(users.map { it.asDataSourceModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun saveUser(user: User): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.saveUser(user.asDataSourceModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteUsers(users: List<User>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.deleteUsers(users.map { it.asDataSourceModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteUser(user: User): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.deleteUser(user.asDataSourceModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteUserById(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val delete: DataResult<Int> = dataSource.deleteUserById(userId)
            // The Int from the data source is only logged. Any success, even 0 rows deleted,
            // returns true, so callers cannot tell whether the user existed.
            return@withContext when (delete) {
                is DataResult.Success -> RepositoryResult.Success<Boolean>(true.also {
                    Log.i(RepositoryImpl::class.java.simpleName,
                        "deleteUserById() - user -> " + delete.data)
                })
                is DataResult.Error -> getRepositoryErrorFromDataError(delete.error)
            }
        }

    override suspend fun getUsers(): RepositoryResult<List<User>> = withContext(ioDispatcher) {
        // An empty list from the data source becomes Success with an empty list, not an error.
        return@withContext when (val result = dataSource.getUsers()) {
            is DataResult.Success -> RepositoryResult.Success(result.data.map { asDomainModel(it) })
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    override suspend fun getUser(userId: Long): RepositoryResult<User> = withContext(ioDispatcher) {
        // The when is an expression, so it must stay exhaustive over DataResult; a new DataResult
        // subtype would stop this from compiling until it is handled.
        return@withContext when (val result = dataSource.getUserById(userId)) {
            is DataResult.Success -> RepositoryResult.Success(asDomainModel(result.data))
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    override suspend fun saveSessions(sessions: List<Session>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.saveSessions(sessions.map { it.asDataSourceModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun saveSession(session: Session): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.saveSession(session.asDataSourceModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteSessions(sessions: List<Session>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.deleteSessions(sessions.map { it.asDataSourceModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteSessionsByUserId(userId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val delete: DataResult<Int> = dataSource.deleteSessionsByUserId(userId)
            // As in deleteUserById, the count of deleted sessions is only logged, and the result
            // is true even when the count is 0.
            return@withContext when (delete) {
                is DataResult.Success -> RepositoryResult.Success<Boolean>(true.also {
                    Log.i(RepositoryImpl::class.java.simpleName,
                        "deleteSessionsByUserId() - sessions -> " + delete.data)
                })
                is DataResult.Error -> getRepositoryErrorFromDataError(delete.error)
            }
        }

    override suspend fun deleteSession(session: Session): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            return@withContext when (val result = dataSource.deleteSession(session.asDataSourceModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteSessionById(sessionId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            val delete: DataResult<Int> = dataSource.deleteSessionById(sessionId)
            // A success with 0 rows still yields true; only the logged count shows whether the
            // session was found.
            return@withContext when (delete) {
                is DataResult.Success -> RepositoryResult.Success<Boolean>(true.also {
                    Log.i(RepositoryImpl::class.java.simpleName,
                        "deleteSessionById() - session -> " + delete.data)
                })
                is DataResult.Error -> getRepositoryErrorFromDataError(delete.error)
            }
        }

    override suspend fun getSessions(): RepositoryResult<List<Session>> =
        withContext(ioDispatcher) {
            // Each stored session is converted one by one, so the result keeps the order the data
            // source returned.
            return@withContext when (val result = dataSource.getSessions()) {
                is DataResult.Success -> RepositoryResult.Success(
                    result.data.map {
                        asDomainModel(it)
                    }
                )
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }
}
