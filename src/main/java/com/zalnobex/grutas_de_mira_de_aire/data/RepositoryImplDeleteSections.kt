/*
 * One call removes the first translation of every given section for the language. Each section is
 * then looked up by id and deleted only when that lookup fails. Any data-source error stops
 * processing and is returned as the mapped repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Section
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.deleteSections(
    sections: List<Section>,
    languageId: Long,
): RepositoryResult<Boolean> {
    val dataSections = sections.map { it.asDataModel(languageId) }

    // Eliminar traducciones
    val translations = dataSections.map { it.translations.first() }
    when (val translationsResult = dataSource.deleteSectionTranslations(translations)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteSections() - section translations -> ${translationsResult.data}")
        }
        is DataResult.Error -> {
            return getRepositoryErrorFromDataError(error = translationsResult.error)
        }
    }

    // Eliminar secciones que no tengan mas traducciones
    dataSections.forEach { dataSection ->
        when (dataSource.getSectionWithTranslationsById(id = dataSection.id)) {
            is DataResult.Success -> {
                // A found section is skipped, and the loop moves on to the next one.
                return@forEach
            }
            is DataResult.Error -> { }
        }
        when (val sectionResult = dataSource.deleteSection(section = dataSection)) {
            is DataResult.Success -> {
                Log.i("RepositoryImpl", "deleteSections() - section -> ${sectionResult.data}")
            }
            is DataResult.Error -> {
                // Sections deleted before this failure stay deleted, since nothing here restores
                // them.
                return getRepositoryErrorFromDataError(sectionResult.error)
            }
        }
    }
    // An empty list also reaches this point, after still making the batch translation call.
    return RepositoryResult.Success(true)
}
