/*
 * Deletes one section's translation for the given language, then deletes the section row unless a
 * lookup by id still succeeds. The translation must go first so the lookup reflects what remains.
 * Each data-source error is returned as the mapped repository error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Section
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.deleteSection(
    section: Section,
    languageId: Long,
): RepositoryResult<Boolean> {
    val dataSection = section.asDataModel(languageId)

    // Eliminar traducciones
    val translation = dataSection.translations.first()
    // Only the first translation of the mapped section is removed, and first() throws if the list
    // is empty.
    when (val translationsResult = dataSource.deleteSectionTranslation(translation)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteSection() - section translation -> ${translationsResult.data}")
        }
        is DataResult.Error -> {
            return getRepositoryErrorFromDataError(error = translationsResult.error)
        }
    }

    // Eliminar sección si no tiene mas traducciones
    when (dataSource.getSectionWithTranslationsById(id = dataSection.id)) {
        is DataResult.Success -> {
            // A successful lookup means the section is kept, and the result is still true.
            return RepositoryResult.Success(true)
        }
        is DataResult.Error -> { }
    }
    return when (val sectionResult = dataSource.deleteSection(section = dataSection)) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "deleteSection() - section -> ${sectionResult.data}")
            RepositoryResult.Success(true)
        }
        is DataResult.Error -> {
            getRepositoryErrorFromDataError(sectionResult.error)
        }
    }
}
