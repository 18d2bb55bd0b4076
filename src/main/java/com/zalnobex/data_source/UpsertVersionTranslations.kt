/*
 * Saves a list of version translations in one local call and wraps the outcome as a data-layer
 * result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.LocalResult

private suspend fun DataSourceImpl.upsertVersionTranslations(
    versionTranslations: List<VersionTranslation>,
): DataResult<List<Long>> = when (val localResult =
    localDataSource.upsertVersionTranslations(versionTranslations = versionTranslations.map {
        // Conversion keeps item order and count, so an empty list stays empty.
        it.asLocalModel()
    })) {
    is LocalResult.Success -> DataResult.Success(data = localResult.data)
    is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
}
