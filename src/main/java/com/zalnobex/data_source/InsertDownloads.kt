package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Download
import com.zalnobex.local_data_source.LocalResult

/**
 * Inserts a list of downloads into the local data source.
 *
 * @param downloads The list of downloads to be inserted.
 * @return A [DataResult] representing the outcome of the operation:
 *         - [DataResult.Success] containing a list of IDs of the inserted downloads if successful.
 *         - The error result mapped from the local error if the insertion fails.
 */
internal suspend fun DataSourceImpl.insertDownloadsResult(downloads: List<Download>): DataResult<List<Long>> {
    // Each download is converted in order, so the list sent keeps the caller's ordering.
    val localDownloads = downloads.map { it.asLocalModel() }
    // A failed batch yields only the mapped error, so callers get no IDs for any download in it.
    return when (val insertResult = localDataSource.insertDownloads(localDownloads)) {
        is LocalResult.Success -> DataResult.Success(insertResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
    }
}
