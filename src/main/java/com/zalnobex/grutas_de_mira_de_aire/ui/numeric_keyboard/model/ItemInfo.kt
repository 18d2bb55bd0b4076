/*
 * Immutable value holder for one item, linked to its section through sectionId.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model

data class ItemInfo(
    val id: Long,
    val position: Int,
    val order: Int,
    val image: String,
    val title: String,
    val subtitle: String,
    val sectionId: Long
)
