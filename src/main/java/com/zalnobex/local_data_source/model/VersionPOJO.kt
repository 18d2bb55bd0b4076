/*
 * Combines Version's fields with VersionTranslation's title, subtitle and info in one class that
 * Room doesn't map to a table.
 */
package com.zalnobex.local_data_source.model

data class VersionPOJO(
    val id: Long,
    val position: Int,
    val code: String,
    val mainIcon: String,
    val secondaryIcon: String,
    val title: String,
    val subtitle: String,
    val info: String,
    val enabled: Boolean
)
