/*
 * Immutable record tying an image string and description to an item, with a position.
 */
package com.zalnobex.domain.model

data class GalleryImage(
    val id: Long,
    val position: Int,
    val image: String,
    val description: String,
    val itemId: Long
)
