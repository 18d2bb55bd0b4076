/*
 * Inserts a list of Version values with a single localDataSource call, mapping each with
 * asLocalModel, and rewraps the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertVersionsResult(versions: List<Version>): DataResult<List<Long>> {
    // Success passes the local list of Longs through unchanged.
    return when (val result = localDataSource.insertVersions(versions.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
