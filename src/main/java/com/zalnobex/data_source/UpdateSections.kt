/*
 * Maps every Section to its local model, updates the whole list in a single local data source
 * call, and converts the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Section
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateSections(sections: List<Section>): DataResult<Int> {
    val localModels = sections.map { it.asLocalModel() }
    val result = localDataSource.updateSections(localModels)
    return when (result) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            // Only the local error is passed on for mapping; no Section detail goes with it.
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
