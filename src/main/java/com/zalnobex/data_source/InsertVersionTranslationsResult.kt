/*
 * Inserts a batch of VersionTranslation values in one localDataSource call and converts the
 * LocalResult into a DataResult carrying the list of Longs.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertVersionTranslationsResult(
    versionTranslations: List<VersionTranslation>
): DataResult<List<Long>> {
    // map keeps the input order, and an empty list is still forwarded to the local call.
    return when (val result =
        localDataSource.insertVersionTranslations(
            versionTranslations.map { it.asLocalModel() }
        )
    ) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
