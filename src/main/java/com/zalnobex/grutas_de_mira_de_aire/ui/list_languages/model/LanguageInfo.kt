/*
 * One row's data: title and icon are shown, id reported on click.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model

data class LanguageInfo(
    val id: Long,
    val position: Int,
    val code: String,
    val order: Int,
    val icon: Int,
    val title: String,
)
