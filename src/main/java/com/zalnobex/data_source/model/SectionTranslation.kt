/*
 * Holds one section's title and subtitle in one language.
 */
package com.zalnobex.data_source.model

data class SectionTranslation(
    val title: String,
    val subtitle: String,
    val sectionId: Long,
    val languageId: Long
)
