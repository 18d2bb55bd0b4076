/*
 * Inserts a single VersionTranslation locally, mapping it with asLocalModel first and converting
 * the returned LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertVersionTranslationResult(versionTranslation: VersionTranslation): DataResult<Long> {
    // Success keeps the local Long as is, while any LocalError becomes a data-layer error.
    return when (val result =
        localDataSource.insertVersionTranslation(versionTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
