/*
 * Inserts a list of sections by mapping each one to its local model and handing the whole list to
 * the local data source in one call.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Section
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertSections(sections: List<Section>): DataResult<List<Long>> {
    // Success keeps the returned Long list as it is.
    return when (val insertSectionResult =
        localDataSource.insertSections(sections.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(insertSectionResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertSectionResult.localError)
    }
}
