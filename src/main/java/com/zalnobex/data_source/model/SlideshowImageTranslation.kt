/*
 * Ties a slideshow image and a language to an entryTime value.
 */
package com.zalnobex.data_source.model

data class SlideshowImageTranslation(
    val entryTime: Long,
    val slideshowImageId: Long,
    val languageId: Long
)
