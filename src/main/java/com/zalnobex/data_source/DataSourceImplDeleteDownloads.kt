package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Download
import com.zalnobex.local_data_source.LocalResult

/**
 * Deletes a list of downloads.
 *
 * @param downloads The list of downloads to delete.
 * @return A DataResult representing the result of the deletion operation.
 */
internal suspend fun DataSourceImpl.deleteLocalDownloads(downloads: List<Download>): DataResult<Int> {
    // Every item is converted to its local model before the call; an empty list stays empty and is
    // still sent to the local source.
    val localDownloads = downloads.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteDownloads(localDownloads)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
