/*
 * Deletes a list of sections in a single local call after mapping each one to its local model.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.Section

suspend fun DataSourceImpl.deleteSections(sections: List<Section>): DataResult<Int> {
    val localSections = sections.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteSections(localSections)) {
        is com.zalnobex.local_data_source.LocalResult.Success -> {
            // The local Int is returned as is, and failures go through the shared error
            // translation.
            DataResult.Success(result.data)
        }

        is com.zalnobex.local_data_source.LocalResult.Error -> {
            getDataResultErrorFromLocalError(error = result.localError)
        }
    }
}
