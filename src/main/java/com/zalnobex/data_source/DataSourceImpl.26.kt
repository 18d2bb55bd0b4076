package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asDataModel
import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Download
import com.zalnobex.data_source.model.Session
import com.zalnobex.local_data_source.LocalDataSource
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Runs download and session operations on the IO dispatcher, forwards them to the
// local data source and turns local results into data results.
class DataSourceImpl(
    val localDataSource: LocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : DataSource {

    /**
     * Every method switches to the IO dispatcher, so callers may invoke these from the main
     * thread. The local call and any model mapping both run on that dispatcher. Local failures
     * come back as values, not thrown exceptions, and are turned into a data error by
     * getDataResultErrorFromLocalError.
     */
    override suspend fun deleteDownloadById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        // The when is the returned value, so it must cover every LocalResult case. Adding a case
        // to LocalResult would need a new branch in each method here.
        return@withContext when (val result = localDataSource.deleteDownloadById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * An empty local list maps to an empty list inside Success, not to an error.
     */
    override suspend fun getDownloads(): DataResult<List<Download>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getDownloads()) {
            is LocalResult.Success -> DataResult.Success(data = result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    override suspend fun getDownloadsByUserId(userId: Long): DataResult<List<Download>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getDownloadsByUserId(userId = userId)) {
            is LocalResult.Success -> DataResult.Success(data = result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    override suspend fun getDownloadsByVersionId(versionId: Long): DataResult<List<Download>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getDownloadsByVersionId(versionId = versionId)) {
            is LocalResult.Success -> DataResult.Success(data = result.data.map { it.asDataModel() })
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * A single local row goes through the same asDataModel mapper that the list methods apply to
     * each element.
     */
    override suspend fun getDownloadById(id: Long): DataResult<Download> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.getDownloadById(id)) {
            is LocalResult.Success -> DataResult.Success(data = result.data.asDataModel())
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Sessions are converted to local models one by one, in the same order, before the call. An
     * empty list is passed on as empty rather than skipped. The list of longs from the local
     * source is returned unchanged.
     */
    override suspend fun insertSessions(sessions: List<Session>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.insertSessions(sessions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    override suspend fun insertSession(session: Session): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.insertSession(session.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    override suspend fun updateSessions(sessions: List<Session>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.updateSessions(sessions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    override suspend fun updateSession(session: Session): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.updateSession(session.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Like insertSessions, the whole list is mapped before the call, and the local result is
     * passed through as it is.
     */
    override suspend fun upsertSessions(sessions: List<Session>): DataResult<List<Long>> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.upsertSessions(sessions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    override suspend fun upsertSession(session: Session): DataResult<Long> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.upsertSession(session.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    override suspend fun deleteSessions(sessions: List<Session>): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteSessions(sessions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    /**
     * Nothing is converted here. Only the user id is forwarded, and the count comes back
     * unchanged.
     */
    override suspend fun deleteSessionsByUserId(userId: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteSessionsByUserId(userId)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    override suspend fun deleteSession(session: Session): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteSession(session.asLocalModel())) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    override suspend fun deleteSessionById(id: Long): DataResult<Int> = withContext(ioDispatcher) {
        return@withContext when (val result = localDataSource.deleteSessionById(id)) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> getDataResultErrorFromLocalError(error = result.localError)
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: DataSource? = null
    }

}
