/*
 * Maps one section to its local model, upserts it, and converts the LocalResult to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Section
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertSection(section: Section): DataResult<Long> {
    // Local errors go through getDataResultErrorFromLocalError instead of being thrown.
    return when (val localDataSourceResult = localDataSource.upsertSection(section.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(localDataSourceResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localDataSourceResult.localError)
    }
}
