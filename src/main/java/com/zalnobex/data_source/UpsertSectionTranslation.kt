/*
 * Maps one section translation to its local model, upserts it locally, and wraps the returned Long
 * or translated error as a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertSectionTranslation(sectionTranslation: SectionTranslation): DataResult<Long> {
    // Suspends until the local call finishes.
    return when (val localResult = localDataSource.upsertSectionTranslation(sectionTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
