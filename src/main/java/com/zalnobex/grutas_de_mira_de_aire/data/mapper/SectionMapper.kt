/*
 * Maps a single section between the two models without its items, carrying only one language's
 * title and subtitle.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.domain.model.Section
import com.zalnobex.data_source.model.Section as DataSection

/**
 * tourId comes from the stored field and items stays empty; texts fall back to empty strings when
 * no translation has languageId.
 */
fun DataSection.asDomainModel(languageId: Long): Section = Section(
    position = position,
    color = color,
    image = image,
    title = translations.lastOrNull { it.languageId == languageId }?.title ?: "",
    subtitle = translations.lastOrNull { it.languageId == languageId }?.subtitle ?: "",
    id = id,
    tourId = tourId,
    items = mutableListOf()
)

/**
 * Writes one SectionTranslation for languageId with sectionId set to id, so other languages' rows
 * are not included.
 */
fun Section.asDataModel(languageId: Long): DataSection = DataSection(
    id = id,
    position = position,
    color = color,
    image = image,
    items = mutableListOf(),
    translations = mutableListOf(
        SectionTranslation(
            title = title,
            subtitle = subtitle,
            sectionId = id,
            languageId = languageId
        )
    ),
    tourId = tourId
)
