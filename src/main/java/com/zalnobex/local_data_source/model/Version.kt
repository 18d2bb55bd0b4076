package com.zalnobex.local_data_source.model

/**
 * Holds only language-independent fields; title, subtitle and info are kept in VersionTranslation.
 */
data class Version(
    val id: Long,
    val position: Int,
    val code: String,
    val mainIcon: String,
    val secondaryIcon: String,
    val enabled: Boolean
)
