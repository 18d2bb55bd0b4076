/*
 * Batch version of the session insert: every session is converted to its local model before the
 * list goes to the local data source.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Session
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertSessions(sessions: List<Session>): DataResult<List<Long>> {
    // Success keeps the returned Long list as it is.
    return when (val insertSessionResult =
        localDataSource.insertSessions(sessions.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(insertSessionResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertSessionResult.localError)
    }
}
