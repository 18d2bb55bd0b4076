package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Download
import com.zalnobex.local_data_source.LocalResult

/**
 * Inserts a single download into the local data source.
 *
 * @param download The download information to be inserted.
 * @return On success, returns a [DataResult] containing the ID returned by the local data source. On failure,
 * returns the error result mapped from the underlying local error.
 */
internal suspend fun DataSourceImpl.insertDownloadResult(download: Download): DataResult<Long> {
    // The download is converted first because insertDownload takes the local model.
    val localDownload = download.asLocalModel()
    // The returned ID is wrapped as is. Errors go through the shared local-to-data error mapping.
    return when (val insertResult = localDataSource.insertDownload(localDownload)) {
        is LocalResult.Success -> DataResult.Success(insertResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertResult.localError)
    }
}
