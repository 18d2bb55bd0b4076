/*
 * Saves one version translation through the local data source and turns its local outcome into a
 * data-layer result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * A local error goes through getDataResultErrorFromLocalError, while success passes its Long
 * through unchanged.
 */
private suspend fun DataSourceImpl.upsertVersionTranslation(
    versionTranslation: VersionTranslation,
): DataResult<Long> = when (val localResult =
    localDataSource.upsertVersionTranslation(versionTranslation = versionTranslation.asLocalModel())) {
    is LocalResult.Success -> DataResult.Success(data = localResult.data)
    is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
}
