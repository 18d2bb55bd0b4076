/*
 * Maps section translations to local models, inserts them through the local data source and turns
 * the local outcome into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.local_data_source.LocalResult

internal suspend fun DataSourceImpl.insertSectionTranslations(sectionTranslations: List<SectionTranslation>): DataResult<List<Long>> {
    // On success the returned Long list passes through unchanged; a local error is translated by
    // getDataResultErrorFromLocalError instead of being thrown.
    return when (val insertSectionResult =
        localDataSource.insertSectionTranslations(sectionTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(insertSectionResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(insertSectionResult.localError)
    }
}
