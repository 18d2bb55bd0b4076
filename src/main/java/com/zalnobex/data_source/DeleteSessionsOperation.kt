/*
 * Deletes a list of sessions through the local data source and returns the outcome as a
 * DataResult. Success passes the local Int through unchanged, while a local error is translated by
 * DataSourceImpl.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Session
import com.zalnobex.local_data_source.LocalResult

internal class DeleteSessionsOperation(
    private val sessions: List<Session>,
    private val dataSource: DataSourceImpl
) {
    suspend operator fun invoke(): DataResult<Int> {
        // Each session is converted to its local model before the single batch call. An empty list
        // maps to an empty list and is still passed on.
        val sessionsLocal = sessions.map { it.asLocalModel() }
        dataSource.localDataSource.deleteSessions(sessionsLocal).also { localResult ->
            return when (localResult) {
                is LocalResult.Success -> DataResult.Success(localResult.data)
                is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(localResult.localError)
            }
        }
    }
}
