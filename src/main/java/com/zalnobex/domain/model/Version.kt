/*
 * Immutable version entry: position, code, two icons, display texts, and enabled and downloaded
 * flags; data-class equality compares every field.
 */
package com.zalnobex.domain.model

data class Version(
    val id: Long,
    val position: Int,
    val code: String,
    val mainIcon: String,
    val secondaryIcon: String,
    val title: String,
    val subtitle: String,
    val info: String,
    val enabled: Boolean,
    val downloaded: Boolean
)
