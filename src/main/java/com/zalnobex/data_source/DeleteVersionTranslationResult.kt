/*
 * Deletes one version translation through the local data source, returning the local Int as
 * success or the converted local error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.deleteVersionTranslationResult(versionTranslation: VersionTranslation) : DataResult<Int> {
    val localVersionTranslation = versionTranslation.asLocalModel()
    // The when has no else branch, so as an expression it compiles only while LocalResult has just
    // these two cases.
    return when (val result = localDataSource.deleteVersionTranslation(localVersionTranslation)) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
}
