/*
 * Stores one session through the local data source and converts the outcome into a DataResult that
 * holds a single Long.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Session
import com.zalnobex.local_data_source.LocalResult

/**
 * This is the single-item counterpart of insertSessions.
 */
internal suspend fun DataSourceImpl.insertSession(session: Session): DataResult<Long> {
    return when (val insertSessionResult =
        localDataSource.insertSession(session.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(insertSessionResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertSessionResult.localError)
    }
}
