/*
 * Pairs a version's title, subtitle and info text with one language, by id.
 */
package com.zalnobex.data_source.model

data class VersionTranslation (
    val title: String,
    val subtitle: String,
    val info: String,

    val versionId: Long,
    val languageId: Long
)
