/*
 * Maps the download list item by item to local models, sends it in one local data source call and
 * turns the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Download
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.updateDownloads(downloads: List<Download>) = when (val result = localDataSource.updateDownloads(downloads.map {
    it.asLocalModel()
})) {
    is LocalResult.Success -> DataResult.Success(result.data)

    is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
}
