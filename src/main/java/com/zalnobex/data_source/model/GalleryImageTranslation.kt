/*
 * The description of a gallery image in one language, tied to the image by id.
 */
package com.zalnobex.data_source.model

data class GalleryImageTranslation(
    val description: String,
    val galleryImageId: Long,
    val languageId: Long,
)
