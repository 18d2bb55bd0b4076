package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Download
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

/**
 * Maps every download to its data model and saves them in one call. Success always yields true;
 * the returned data is only logged.
 */
suspend fun RepositoryImpl.saveDownloadsResult(downloads: List<Download>): RepositoryResult<Boolean> {
    val downloadItems = downloads.map { it.asDataModel() }
    val saveResult = dataSource.upsertDownloads(downloadItems)

    return when (saveResult) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveDownloads() - download -> ${saveResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(saveResult.error)
    }
}
