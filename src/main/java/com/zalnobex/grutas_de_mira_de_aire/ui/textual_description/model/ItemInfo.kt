/*
 * Item data the textual description view displays, including a font-size dimension id.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model

data class ItemInfo(
    val id: Long,
    val order: Int,
    val title: String,
    val subtitle: String,
    val description: String,
    val fontSizeRes: Int,
)
