/*
 * Maps a SectionTranslation to its local model, inserts it through localDataSource, and turns the
 * LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.local_data_source.LocalResult

/**
 * Same shape as insertSection: the Long on success is passed through unchanged, and errors go to
 * getDataResultErrorFromLocalError.
 */
suspend fun DataSourceImpl.insertSectionTranslation(sectionTranslation: SectionTranslation): DataResult<Long> =
    when (val result = localDataSource.insertSectionTranslation(sectionTranslation.asLocalModel())) {
        is LocalResult.Success -> DataResult.Success(result.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(result.localError)
    }
