/*
 * Converts tour translations between the local and data models. Both directions copy all eight
 * fields by name, keeping title and customizedTitle, and subtitle and customizedSubtitle, as
 * separate values; neither mapper chooses between them.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.TourTranslation
import com.zalnobex.local_data_source.model.TourTranslation as LocalTourTranslation

fun LocalTourTranslation.asDataModel(): TourTranslation {
    return TourTranslation(
        title = title,
        customizedTitle = customizedTitle,
        subtitle = subtitle,
        customizedSubtitle = customizedSubtitle,
        textualDescription = textualDescription,
        additionalInformation = additionalInformation,
        tourId = tourId,
        languageId = languageId
    )
}

/**
 * tourId and languageId pass through unchanged, with no check that they refer to an existing tour
 * or language.
 */
fun TourTranslation.asLocalModel(): LocalTourTranslation {
    return LocalTourTranslation(
        title = title,
        customizedTitle = customizedTitle,
        subtitle = subtitle,
        customizedSubtitle = customizedSubtitle,
        textualDescription = textualDescription,
        additionalInformation = additionalInformation,
        tourId = tourId,
        languageId = languageId
    )
}
