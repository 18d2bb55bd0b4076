/*
 * Immutable language record with code, title, two icons and an enabled flag.
 */
package com.zalnobex.domain.model

data class Language(
    val id: Long,
    val position: Int,
    val code: String,
    val title: String,
    val mainIcon: String,
    val secondaryIcon: String,
    val enabled: Boolean
)
