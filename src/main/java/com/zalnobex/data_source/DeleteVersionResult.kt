/*
 * Deletes a single version through the local data source, converting it to its local model and
 * mapping LocalResult success or error onto the matching DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteVersionResult(version: Version) : DataResult<Int> {
    val localVersion = version.asLocalModel()
    return when (val result = localDataSource.deleteVersion(localVersion)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
