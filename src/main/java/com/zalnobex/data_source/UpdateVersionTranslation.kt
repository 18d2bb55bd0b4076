/*
 * Saves one version translation: it is mapped to the local model and passed to the local data
 * source, and the outcome is rewrapped as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateVersionTranslation(versionTranslation: VersionTranslation): DataResult<Int> {
    val localTranslation = versionTranslation.asLocalModel()
    return when (val result = localDataSource.updateVersionTranslation(localTranslation)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> this.getDataResultErrorFromLocalError(result.localError)
    }
}
