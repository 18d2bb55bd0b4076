/*
 * Deletes one section: converts it to its local model, calls the local data source, and either
 * wraps the Int it returns or translates the local error.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Section

suspend fun DataSourceImpl.deleteSection(section: Section): DataResult<Int> {
    val localSection = section.asLocalModel()
    return when (val result = localDataSource.deleteSection(localSection)) {
        is com.zalnobex.local_data_source.LocalResult.Success -> {
            // Success carries the local Int unchanged.
            DataResult.Success(result.data)
        }

        is com.zalnobex.local_data_source.LocalResult.Error -> {
            getDataResultErrorFromLocalError(error = result.localError)
        }
    }

}
