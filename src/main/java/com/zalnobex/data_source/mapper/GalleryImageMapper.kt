/*
 * Maps gallery images both ways between the data and local models.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.GalleryImage
import com.zalnobex.local_data_source.model.GalleryImage as LocalGalleryImage

fun GalleryImage.asLocalModel() = LocalGalleryImage(
    id = id,
    position = position,
    image = image,
    itemId = itemId,
)

/**
 * asLocalModel does not pass translations, so they start as an empty mutable list and must be
 * loaded separately.
 */
fun LocalGalleryImage.asDataModel() = GalleryImage(
    id = id,
    position = position,
    image = image,
    translations = mutableListOf(),
    itemId = itemId,
)
