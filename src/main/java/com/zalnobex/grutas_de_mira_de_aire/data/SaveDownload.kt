/*
 * Maps one download to its data model and upserts it with a single data-source call. It returns
 * true on success or the repository error converted from the data error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Download
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveDownload(
    download: Download
): RepositoryResult<Boolean> {
    val dataModel = download.asDataModel()
    return when (val upsertResult = this.dataSource.upsertDownload(dataModel)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveDownload() - download -> ${upsertResult.data}")
            // The upserted data is only logged, so callers receive a plain true.
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> getRepositoryErrorFromDataError(upsertResult.error)
    }
}
