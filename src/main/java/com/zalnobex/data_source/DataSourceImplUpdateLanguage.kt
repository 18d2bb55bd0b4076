/*
 * Updates one language through the local data source after converting it to its local model,
 * returning a data result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Language
import com.zalnobex.local_data_source.LocalResult

private suspend fun DataSourceImpl.updateLanguage(language: Language): DataResult<Int> {

    val parameter = language.asLocalModel()

    // No else branch is needed because both local result kinds are matched.
    return when (val result = localDataSource.updateLanguage(parameter)) {
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        is LocalResult.Success -> DataResult.Success(result.data)
    }
}
