/*
 * Deletes one session: maps it to its local model, calls the local data source, and converts the
 * LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Session

suspend fun DataSourceImpl.deleteSession(session: Session): DataResult<Int> {
    val localSession = session.asLocalModel()
    return when (val result = localDataSource.deleteSession(localSession)) {
        is com.zalnobex.local_data_source.LocalResult.Success -> {
            DataResult.Success(result.data)
        }

        is com.zalnobex.local_data_source.LocalResult.Error -> {
            // Local errors become a DataResult through the shared helper.
            getDataResultErrorFromLocalError(error = result.localError)
        }
    }
}
