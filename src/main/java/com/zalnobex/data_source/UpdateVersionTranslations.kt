/*
 * Batch form of the version translation update: each item is mapped to the local model, the list
 * is sent in one call, and the result is rewrapped as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateVersionTranslations(versionTranslations: List<VersionTranslation>): DataResult<Int> {
    val localTranslations = versionTranslations.map { it.asLocalModel() }
    return when (val result = localDataSource.updateVersionTranslations(localTranslations)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> this.getDataResultErrorFromLocalError(result.localError)
    }
}
