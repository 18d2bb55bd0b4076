/*
 * Copies gallery image translations between the data and local models. The description,
 * galleryImageId and languageId pass through unchanged in both directions, so a round trip keeps
 * them.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.GalleryImageTranslation
import com.zalnobex.local_data_source.model.GalleryImageTranslation as LocalGalleryImageTranslation

fun GalleryImageTranslation.asLocalModel() = LocalGalleryImageTranslation(
    description = description,
    galleryImageId = galleryImageId,
    languageId = languageId,
)

fun LocalGalleryImageTranslation.asDataModel() = GalleryImageTranslation(
    description = description,
    galleryImageId = galleryImageId,
    languageId = languageId,
)
