/*
 * Saves one version through the local data source, wrapping the returned Int in DataResult.Success
 * or turning the local error into a data-layer error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateVersion(version: Version): DataResult<Int> {
    val localVersion = version.asLocalModel()
    return when (val result = localDataSource.updateVersion(localVersion)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> this.getDataResultErrorFromLocalError(result.localError)
    }
}
