package com.zalnobex.local_data_source.model

/**
 * Text for one version in one language, linked through versionId and languageId.
 */
data class VersionTranslation(
    val title: String,
    val subtitle: String,
    val info: String,
    val versionId: Long,
    val languageId: Long,
)
