/*
 * Converts one SectionTranslation to its local model, updates it through the local data source by
 * named argument, and rewraps the outcome as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateSectionTranslation(sectionTranslation: SectionTranslation): DataResult<Int> {
    val localModel = sectionTranslation.asLocalModel()
    val result =
        localDataSource.updateSectionTranslation(sectionTranslation = localModel)
    return when (result) {
        is LocalResult.Success -> {
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            // Errors go through the same getDataResultErrorFromLocalError call as every other
            // update function here.
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
