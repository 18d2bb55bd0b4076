/*
 * Holds one row's data for setItems: identifiers, ordering, appearance, titles, section and
 * completion.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model

data class ItemInfo(
    val id: Long,
    val position: Int,
    val order: Int,
    val color: String,
    val image: String,
    val title: String,
    val subtitle: String,
    val sectionId: Long,
    val concluded: Boolean
)
