/*
 * One image of an item, with its position and a mutable list of per-language descriptions.
 */
package com.zalnobex.data_source.model

data class GalleryImage(
    val id: Long,
    val position: Int,
    val image: String,
    val translations: MutableList<GalleryImageTranslation>,
    val itemId: Long,
)
