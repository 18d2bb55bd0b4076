/*
 * Immutable slideshow image with a numeric entry time and its item's id.
 */
package com.zalnobex.domain.model

data class SlideshowImage(
    val id: Long,
    val image: String,
    val entryTime: Long,
    val itemId: Long
)
