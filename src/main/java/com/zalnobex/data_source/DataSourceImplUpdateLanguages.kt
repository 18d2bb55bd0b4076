/*
 * Maps languages to local models and passes the full list to one local batch update, rewrapping
 * its outcome as a data result.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Language
import com.zalnobex.local_data_source.LocalResult

private suspend fun DataSourceImpl.updateLanguages(languages: List<Language>): DataResult<Int> {

    val parameter = languages.map { it.asLocalModel() }

    // On success the local Int is returned unchanged.
    return when (val result = localDataSource.updateLanguages(parameter)) {
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
        is LocalResult.Success -> DataResult.Success(result.data)
    }
}
