/*
 * Maps a download to its data model and removes it with one data-source call. On success it logs
 * the returned data and yields Success(true); when the data source reports an error, it yields the
 * mapped repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Download
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.runDeleteDownload(
    download: Download
): RepositoryResult<Boolean> = run {
    val downloadDataModel = download.asDataModel()

    dataSource.deleteDownload(downloadDataModel).let { result ->
        when (result) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteDownload() - download -> ${result.data}")
                return RepositoryResult.Success(true)
            }
            is DataResult.Error -> return getRepositoryErrorFromDataError(result.error)
        }
    }
}
