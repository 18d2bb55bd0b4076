/*
 * Converts slideshow images between the local storage model and the data model by copying id,
 * image and itemId by name.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.SlideshowImage
import com.zalnobex.local_data_source.model.SlideshowImage as LocalSlideshowImage

/**
 * Translations start as a new empty mutable list, and asLocalModel does not pass them on, so a
 * round trip leaves them empty.
 */
fun LocalSlideshowImage.asDataModel(): SlideshowImage = SlideshowImage(
    id = id,
    image = image,
    translations = mutableListOf(),
    itemId = itemId
)

fun SlideshowImage.asLocalModel(): LocalSlideshowImage = LocalSlideshowImage(
    id = id,
    image = image,
    itemId = itemId
)
