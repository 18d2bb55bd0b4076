/*
 * Batch form of the version update: each version is mapped to the local model, the list goes to
 * the local data source in one call, and the result becomes a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateVersions(versions: List<Version>): DataResult<Int> {
    val localVersions = versions.map { it.asLocalModel() }
    return when (val result = localDataSource.updateVersions(localVersions)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> this.getDataResultErrorFromLocalError(result.localError)
    }
}
