/*
 * Deletes a batch of versions by mapping each one to its local model and passing the whole list to
 * the local data source in a single call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalResult

internal class DeleteVersions(
    private val versions: List<Version>,
    private val dataSource: DataSourceImpl,
) {
    /**
     * A success wraps the local Int unchanged, and a local error goes through DataSourceImpl's
     * shared error mapper.
     */
    suspend fun execute(): DataResult<Int> {
        return when (val result = dataSource.localDataSource.deleteVersions(versions.map { it.asLocalModel() })) {
            is LocalResult.Success -> DataResult.Success(result.data)
            is LocalResult.Error -> dataSource.getDataResultErrorFromLocalError(result.localError)
        }
    }
}
