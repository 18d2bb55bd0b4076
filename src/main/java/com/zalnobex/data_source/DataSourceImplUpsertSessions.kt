/*
 * Maps every session to its local model, saves them on the IO dispatcher, and returns the local
 * source's Long list as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Session
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataSourceImpl.upsertSessions(sessions: List<Session>): DataResult<List<Long>> {
    return withContext(Dispatchers.IO) {
        val result = localDataSource.upsertSessions(sessions.map { it.asLocalModel() })

        // The when has no else branch, so adding a LocalResult subtype would need a new branch
        // here.
        when (result) {
            is LocalResult.Error -> result.localError.getDataResultErrorFromLocalError()
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }
}
