/*
 * Holds one language entry with id, sort order, code, Int icon and title.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

data class LanguageInfo(
        val id: Long,
        val order: Int,
        val code: String,
        val icon: Int,
        val title: String
)
