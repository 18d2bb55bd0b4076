/*
 * List form of updateSession: all Sessions are converted to local models, updated in one local
 * data source call, and the LocalResult is rewrapped as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Session
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateSessions(sessions: List<Session>): DataResult<Int> {
    // An empty list is still forwarded.
    val localModels = sessions.map { it.asLocalModel() }
    val result = localDataSource.updateSessions(localModels)
    return when (result) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
