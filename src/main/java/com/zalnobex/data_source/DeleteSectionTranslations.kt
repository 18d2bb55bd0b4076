/*
 * Deletes several section translations in one local call, mapping each with asLocalModel first and
 * converting the LocalResult into a DataResult.
 */
package com.zalnobex.data_source

import com.zalnobex.data_source.mapper.asLocalModel
import com.zalnobex.data_source.model.SectionTranslation

suspend fun DataSourceImpl.deleteSectionTranslations(sectionTranslations: List<SectionTranslation>): DataResult<Int> {
    // An empty list is still mapped and passed on, because nothing here checks for it.
    val localSectionTranslations = sectionTranslations.map { it.asLocalModel() }
    return when (val result = localDataSource.deleteSectionTranslations(localSectionTranslations)) {
        is com.zalnobex.local_data_source.LocalResult.Success -> {
            DataResult.Success(result.data)
        }

        is com.zalnobex.local_data_source.LocalResult.Error -> {
            getDataResultErrorFromLocalError(error = result.localError)
        }
    }
}
