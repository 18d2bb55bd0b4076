/*
 * Maps one download to its local model and updates it through the local data source, returning
 * either the success data or the converted local error as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Download
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateDownload(download: Download) = when (val result = localDataSource.updateDownload(download.asLocalModel())) {
    is LocalResult.Success -> DataResult.Success(result.data)

    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
}
