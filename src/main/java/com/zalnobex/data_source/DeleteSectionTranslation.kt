/*
 * Deletes a single section translation by mapping it to its local model, calling the local data
 * source, and turning the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SectionTranslation

suspend fun DataSourceImpl.deleteSectionTranslation(sectionTranslation: SectionTranslation): DataResult<Int> {
    val localSectionTranslation = sectionTranslation.asLocalModel()
    return when (val result = localDataSource.deleteSectionTranslation(localSectionTranslation)) {
        is com.zalnobex.local_data_source.LocalResult.Success -> {
            DataResult.Success(result.data)
        }

        is com.zalnobex.local_data_source.LocalResult.Error -> {
            // Errors go through getDataResultErrorFromLocalError, which the other delete functions
            // also use.
            getDataResultErrorFromLocalError(error = result.localError)
        }
    }
}
