/*
 * Saves sections through the local data source on the IO dispatcher and turns its LocalResult into
 * a DataResult for callers.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Section
import com.zalnobex.local_data_source.LocalResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DataSourceImpl.upsertSections(sections: List<Section>): DataResult<List<Long>> {
    return withContext(Dispatchers.IO) {
        // Mapping keeps the list order, and an empty input is passed on as an empty list.
        val result = localDataSource.upsertSections(sections.map { it.asLocalModel() })

        when (result) {
            is LocalResult.Error -> result.localError.getDataResultErrorFromLocalError()
            is LocalResult.Success -> DataResult.Success(result.data)
        }
    }
}
