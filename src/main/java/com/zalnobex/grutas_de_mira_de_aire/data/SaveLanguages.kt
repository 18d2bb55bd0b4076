/*
 * Maps every domain language to its data model and upserts the whole list in one data source call,
 * returning Success(true) or the converted error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Language
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

suspend fun RepositoryImpl.saveLanguages(languages: List<Language>): RepositoryResult<Boolean> {
    val dataLanguages = languages.map { it.asDataModel() }

    // An empty input list still reaches the data source as an empty list.
    return when (val result = dataSource.upsertLanguages(dataLanguages)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveLanguages() - languages -> ${result.data}")
            RepositoryResult.Success(data = true)
        }
        is DataResult.Error -> { getRepositoryErrorFromDataError(result.error) }
    }
}
