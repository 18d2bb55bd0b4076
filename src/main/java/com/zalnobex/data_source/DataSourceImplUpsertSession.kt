/*
 * Saves one session through the local data source, switching to Dispatchers.IO so the caller's
 * thread is not held by the storage call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Session
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataSourceImpl.upsertSession(session: Session): DataResult<Long> {
    return withContext(Dispatchers.IO) {
        val result = localDataSource.upsertSession(session.asLocalModel())

        // Local errors are translated, not rethrown, and success wraps the returned Long
        // unchanged.
        when (result) {
            is LocalResult.Error -> result.localError.getDataResultErrorFromLocalError()
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }
}
