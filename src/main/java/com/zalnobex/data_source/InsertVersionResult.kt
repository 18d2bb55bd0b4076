/*
 * Inserts one Version through localDataSource and rewraps the LocalResult outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertVersionResult(version: Version): DataResult<Long> {
    // On success the Long is passed through unchanged, and errors are translated by
    // getDataResultErrorFromLocalError.
    return when (val result = localDataSource.insertVersion(version.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
