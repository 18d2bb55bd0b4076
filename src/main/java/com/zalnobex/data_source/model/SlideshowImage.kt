package com.zalnobex.data_source.model

/**
 * Translations carry their own slideshowImageId, and nothing here checks that it matches this id.
 */
data class SlideshowImage(
    val id: Long,
    val image: String,
    val translations: List<SlideshowImageTranslation>,
    val itemId: Long
)
