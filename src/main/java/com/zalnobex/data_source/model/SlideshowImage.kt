/*
 * Pairs an image string with per-language translations and its item id.
 */
package com.zalnobex.data_source.model

data class SlideshowImage(
    val id: Long,
    val image: String,
    val translations: MutableList<SlideshowImageTranslation>,
    val itemId: Long
)
