/*
 * Maps each download to its local model and upserts the batch in one local data source call,
 * returning its Long list or a converted error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Download
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertDownloads(downloads: List<Download>): DataResult<List<Long>> {
    val localDownloads = downloads.map { it.asLocalModel() }
    return when (val result = localDataSource.upsertDownloads(localDownloads)) {
        is LocalResult.Success -> {
            // The Long list from the local layer is passed through unchanged.
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
