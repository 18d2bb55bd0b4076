package com.zalnobex.local_data_source.model

/**
 * Equality covers every field, so toggling enabled yields an unequal copy.
 */
data class Language(
    val id: Long,
    val position: Int,
    val code: String,
    val title: String,
    val mainIcon: String,
    val secondaryIcon: String,
    val enabled: Boolean
)
