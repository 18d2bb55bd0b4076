/*
 * Maps one download to its local model, upserts it through the local data source and converts the
 * LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Download
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.upsertDownload(download: Download): DataResult<Long> {
    val localDownload = download.asLocalModel()
    return when (val result = localDataSource.upsertDownload(localDownload)) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            // Errors go through the same converter as the sibling upserts.
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
