/*
 * Copies section translations between the data and local models. The title, subtitle, sectionId
 * and languageId pass through unchanged in both directions, so a round trip keeps them.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.SectionTranslation
import com.zalnobex.local_data_source.model.SectionTranslation as LocalSectionTranslation

fun SectionTranslation.asLocalModel() = LocalSectionTranslation(
    title = title,
    subtitle = subtitle,
    sectionId = sectionId,
    languageId = languageId,
)

fun LocalSectionTranslation.asDataModel() = SectionTranslation(
    title = title,
    subtitle = subtitle,
    sectionId = sectionId,
    languageId = languageId,
)
