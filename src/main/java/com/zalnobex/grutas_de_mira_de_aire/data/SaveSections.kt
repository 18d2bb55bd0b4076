/*
 * Batch form of the single-section save. It maps every domain section under one language, upserts
 * all sections in one call and then all their first translations in a second call. It returns true
 * only if both calls succeed.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Section
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveSections(
    sections: List<Section>,
    languageId: Long
): RepositoryResult<Boolean> {
    val dataSections = sections.map {
        it.asDataModel(
            languageId = languageId
        )
    }
    // Each mapped section needs at least one translation, or first() throws before anything is
    // written; the translations keep the same order as the sections.
    val sectionTranslations = dataSections.map { it.translations.first() }

    // An empty list still gives empty lists, and both of them are passed to the upserts.
    when (
        val sectionsResult = dataSource.upsertSections(dataSections)
    ) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveSections() - sections -> ${sectionsResult.data}")
        }

        is DataResult.Error -> return getRepositoryErrorFromDataError(sectionsResult.error)
    }

    return when (
        val sectionTranslationsResult = dataSource.upsertSectionTranslations(sectionTranslations)
    ) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveSections() - section translations -> ${sectionTranslationsResult.data}")
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> getRepositoryErrorFromDataError(sectionTranslationsResult.error)
    }
}
