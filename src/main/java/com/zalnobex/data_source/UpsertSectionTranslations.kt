/*
 * Upserts a list of section translations in one local call, mapping each in order to its local
 * model, and converts the outcome to a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.upsertSectionTranslations(sectionTranslations: List<SectionTranslation>): DataResult<List<Long>> {
    // Success data is returned as given.
    return when (val localResult =
        localDataSource.upsertSectionTranslations(sectionTranslations.map { it.asLocalModel() })) {
        is LocalResult.Success -> DataResult.Success(localResult.data)
        is LocalResult.Error -> getDataResultErrorFromLocalError(localResult.localError)
    }
}
