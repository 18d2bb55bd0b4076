package com.zalnobex.local_data_source.model

/**
 * Carries no id of its own. Equality covers both texts and both ids.
 */
data class SectionTranslation(
    val title: String,
    val subtitle: String,
    val sectionId: Long,
    val languageId: Long
)
