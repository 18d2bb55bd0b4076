/*
 * Immutable section with display fields, its nested items and its tour's id.
 */
package com.zalnobex.domain.model

data class Section(
    val id: Long,
    val position: Int,
    val color: String,
    val image: String,
    val title: String,
    val subtitle: String,
    val items: List<Item>,
    val tourId: Long
)
