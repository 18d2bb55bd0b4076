/*
 * Maps each Download to its data model, deletes them all through one dataSource call, and turns
 * the DataResult into a RepositoryResult, with errors going through
 * getRepositoryErrorFromDataError.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Download
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.deleteDownloads(downloads: List<Download>): RepositoryResult<Boolean> {
    val downloadEntities = downloads.map { it.asDataModel() }
    val result = dataSource.deleteDownloads(downloadEntities)
    return when (result) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteDownloads() - downloads-> ${result.data}")
            // The returned data is only logged, and callers always get true on success.
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(result.error)
    }
}
