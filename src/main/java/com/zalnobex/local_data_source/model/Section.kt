package com.zalnobex.local_data_source.model

/**
 * color and image are plain Strings, and nothing here checks their format.
 */
data class Section(
    val id: Long,
    val position: Int,
    val color: String,
    val image: String,
    val tourId: Long
)
