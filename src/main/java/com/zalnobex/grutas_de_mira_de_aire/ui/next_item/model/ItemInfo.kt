/*
 * Data class holding an item's id, order, color, image, title, subtitle and sectionId.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model

data class ItemInfo(
    val id: Long,
    val order: Int,
    val color: String,
    val image: String,
    val title: String,
    val subtitle: String,
    val sectionId: Long
)
