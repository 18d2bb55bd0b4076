/*
 * Carries one item's display texts, media strings, position, order, neighbour flags, favorite flag
 * and section id. Only state is a var, so holders can change the ItemState on the same instance.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

data class ItemInfo(
    val id: Long,
    val position: Int,
    val order: Int,
    val socialMediaImage: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val video: String,
    val isFavorite: Boolean,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val sectionId: Long,
    var state: ItemState,
)
