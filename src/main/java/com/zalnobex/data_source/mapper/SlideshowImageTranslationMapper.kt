/*
 * Converts slideshow image translations between the local and data models. Both directions copy
 * entryTime, slideshowImageId and languageId by name with no change, so a round trip keeps all
 * three values.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.SlideshowImageTranslation
import com.zalnobex.local_data_source.model.SlideshowImageTranslation as LocalSlideshowImageTranslation

fun LocalSlideshowImageTranslation.asDataModel(): SlideshowImageTranslation =
    SlideshowImageTranslation(
        entryTime = entryTime,
        slideshowImageId = slideshowImageId,
        languageId = languageId
    )

fun SlideshowImageTranslation.asLocalModel(): LocalSlideshowImageTranslation =
    LocalSlideshowImageTranslation(
        entryTime = entryTime,
        slideshowImageId = slideshowImageId,
        languageId = languageId
    )
