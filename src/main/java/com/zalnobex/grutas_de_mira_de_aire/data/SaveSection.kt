/*
 * Saves one domain section under a given language. It maps the section to the data model, then
 * upserts the section and after it the section's first translation through dataSource. Any
 * DataResult error is turned into a RepositoryResult error.
 */
package com.zalnobex.grutas_de_mira_de_aire.data

import android.util.Log
import com.zalnobex.data_source.DataResult
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.Section
import com.zalnobex.grutas_de_mira_de_aire.data.mapper.asDataModel

internal suspend fun RepositoryImpl.saveSection(
    section: Section,
    languageId: Long
): RepositoryResult<Boolean> {
    val dataSection = section.asDataModel(
        languageId = languageId
    )
    // first() throws if the mapped section has no translations, and it does so before any write;
    // only this first translation is saved.
    val sectionTranslation = dataSection.translations.first()

    // The translation is written only if this section upsert succeeds; on an error the function
    // returns at once.
    when (
        val sectionResult = dataSource.upsertSection(dataSection)
    ) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveSection() - section -> ${sectionResult.data}")
        }

        is DataResult.Error -> return getRepositoryErrorFromDataError(sectionResult.error)
    }

    return when (
        val sectionTranslationResult = dataSource.upsertSectionTranslation(sectionTranslation)
    ) {
        is DataResult.Success -> {
            Log.i("RepositoryImpl", "saveSection() - section translation -> ${sectionTranslationResult.data}")
            RepositoryResult.Success(data = true)
        }

        is DataResult.Error -> getRepositoryErrorFromDataError(sectionTranslationResult.error)
    }
}
