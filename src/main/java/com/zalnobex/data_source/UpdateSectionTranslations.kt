/*
 * Bulk form of the single-translation update: each SectionTranslation is mapped to its local
 * model, all are sent in one updateSectionTranslations call, and the LocalResult becomes a
 * DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.local_data_source.LocalResult

suspend fun DataSourceImpl.updateSectionTranslations(sectionTranslations: List<SectionTranslation>): DataResult<Int> {
    val localModels =
        sectionTranslations.map { it.asLocalModel() }
    val result =
        localDataSource.updateSectionTranslations(sectionTranslations = localModels)
    return when (result) {
        is LocalResult.Success -> {
            // result.data is passed on unchanged as the Int payload.
            DataResult.Success(result.data)
        }
        is LocalResult.Error -> {
            getDataResultErrorFromLocalError(result.localError)
        }
    }
}
