/*
 * A section of a tour with its position, colour, image, per-language texts and items; only
 * translations is a mutable list.
 */
package com.zalnobex.data_source.model

data class Section(
    val id: Long,
    val position: Int,
    val color: String,
    val image: String,
    val translations: MutableList<SectionTranslation>,
    val items: List<Item>,
    val tourId: Long
)
