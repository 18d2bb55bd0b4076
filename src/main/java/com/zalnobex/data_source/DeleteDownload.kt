/*
 * Deletes one download through the local data source after mapping it to the local model, and
 * wraps the LocalResult as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Download
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteDownload(download: Download): DataResult<Int> {
    return when (val result = localDataSource.deleteDownload(download.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
