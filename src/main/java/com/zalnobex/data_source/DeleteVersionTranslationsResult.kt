/*
 * Deletes version translations in one local data source call, mapping each to its local model
 * first, then turns the LocalResult into a DataResult carrying the Int or the converted error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteVersionTranslationsResult(versionTranslations: List<VersionTranslation>) : DataResult<Int> {
    val localVersionTranslations = versionTranslations.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteVersionTranslations(localVersionTranslations)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
