/*
 * Converts a Version to its local model, upserts it through localDataSource, and turns the
 * LocalResult into a DataResult of Long.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertVersion(version: Version): DataResult<Long> {
    // A local error is mapped by getDataResultErrorFromLocalError.
    return when(val result = localDataSource.upsertVersion(version.asLocalModel())){
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
