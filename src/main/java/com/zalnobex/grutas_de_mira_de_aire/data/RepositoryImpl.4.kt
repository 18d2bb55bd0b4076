package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.data_source.DataSource
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Session
import com.zalnobex.domain.model.ViewedItem
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDomainModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Session and viewed-item methods call the data source on the IO dispatcher
// and map its results to domain models or to repository errors.
class RepositoryImpl private constructor(
    private val dataSource: DataSource,
    private val ioDispatcher: CoroutineDispatcher
): Repository {
// ------------------- Session ---------------------------------------------------------------------
    override suspend fun getSessionsByUserId(userId: Long): RepositoryResult<List<Session>> =
        withContext(ioDispatcher) {
            // The when has no else branch, so it compiles only while DataResult has just Success
            // and Error. A new subtype must be handled here and in every method below.
            when (val sessions = dataSource.getSessionsByUserId(userId)) {
                is DataResult.Success -> RepositoryResult.Success(sessions.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(sessions.error)
            }
        }

    /**
     * The lookup runs on the IO dispatcher, so callers need not switch threads first.
     */
    override suspend fun getSession(sessionId: Long): RepositoryResult<Session> = withContext(ioDispatcher) {
        when (val session = dataSource.getSessionById(sessionId)) {
            is DataResult.Success -> RepositoryResult.Success(session.data.asDomainModel())
            is DataResult.Error -> getRepositoryErrorFromDataError(session.error)
        }
    }

// ------------------- ViewedItems -----------------------------------------------------------------

    override suspend fun saveViewedItems(viewedItems: List<ViewedItem>): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        // Each item is mapped to its data model before the call, and an empty list is passed on
        // unchanged. On success true is returned in place of anything the data source sends back.
        when (val result = dataSource.saveViewedItems(viewedItems.map { it.asDataModel() })) {
            is DataResult.Success -> RepositoryResult.Success(true)
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    override suspend fun saveViewedItem(viewedItem: ViewedItem): RepositoryResult<Boolean> = withContext(ioDispatcher) {
        when (val result = dataSource.saveViewedItem(viewedItem.asDataModel())) {
            is DataResult.Success -> RepositoryResult.Success(true)
            is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
        }
    }

    override suspend fun deleteViewedItems(viewedItems: List<ViewedItem>): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val result = dataSource.deleteViewedItems(viewedItems.map { it.asDataModel() })) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    /**
     * The id goes to the data source unchecked; any error it reports is converted by
     * getRepositoryErrorFromDataError, as in every method here.
     */
    override suspend fun deleteViewedItemsBySessionId(sessionId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val viewedItems = dataSource.deleteViewedItemsBySessionId(sessionId)) {
                is DataResult.Success -> {
                    // The deleted data is only written to the info log; callers get true, never
                    // the data itself.
                    Log.i("RepositoryImpl", "deleteViewedItemsBySessionId() - viewedItems -> ${viewedItems.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(viewedItems.error)
            }
        }

    override suspend fun deleteViewedItem(viewedItem: ViewedItem): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val result = dataSource.deleteViewedItem(viewedItem.asDataModel())) {
                is DataResult.Success -> RepositoryResult.Success(true)
                is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
            }
        }

    override suspend fun deleteViewedItemById(viewedItemId: Long): RepositoryResult<Boolean> =
        withContext(ioDispatcher) {
            when (val viewedItem = dataSource.deleteViewedItemById(viewedItemId)) {
                is DataResult.Success -> {
                    // As with the session-wide delete, the returned data goes only to the info log
                    // and is then dropped.
                    Log.i("RepositoryImpl", "deleteViewedItemById() - viewedItem -> ${viewedItem.data}")
                    RepositoryResult.Success(true)
                }
                is DataResult.Error -> getRepositoryErrorFromDataError(viewedItem.error)
            }
        }

    override suspend fun getViewedItems(): RepositoryResult<List<ViewedItem>> = withContext(ioDispatcher) {
        // Items keep the data source's order when mapped, and an empty result is a success with an
        // empty list, not an error.
        when (val viewedItems = dataSource.getViewedItems()) {
            is DataResult.Success -> RepositoryResult.Success(viewedItems.data.map { it.asDomainModel() })
            is DataResult.Error -> getRepositoryErrorFromDataError(viewedItems.error)
        }
    }

    override suspend fun getViewedItemsBySessionId(sessionId: Long): RepositoryResult<List<ViewedItem>> =
        withContext(ioDispatcher) {
            when (val viewedItems = dataSource.getViewedItemsBySessionId(sessionId)) {
                is DataResult.Success -> RepositoryResult.Success(viewedItems.data.map { it.asDomainModel() })
                is DataResult.Error -> getRepositoryErrorFromDataError(viewedItems.error)
            }
        }
}
