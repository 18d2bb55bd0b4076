/*
 * Converts one Session to its local model, updates it through the local data source, and wraps the
 * outcome as a DataResult success or a mapped error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Session
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateSession(session: Session): DataResult<Int> {
    val localModel = session.asLocalModel()
    val result = localDataSource.updateSession(localModel)
    return when (result) {
        is LocalResult.Success -> {
            // Success carries the local Int unchanged.
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
