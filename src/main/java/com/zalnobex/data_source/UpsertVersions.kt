/*
 * Saves a list of versions in one local call and turns the local outcome into a data-layer result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalResult

private suspend fun DataSourceImpl.upsertVersions(
    versions: List<Version>
): DataResult<List<Long>> = when (val localResult =
    localDataSource.upsertVersions(versions = versions.map {
        // Each version is converted to its local model, keeping list order.
        it.asLocalModel()
    })) {
    is LocalResult.Success -> DataResult.Success(data = localResult.data)
    is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
}
