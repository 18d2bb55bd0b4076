/*
 * Holds one tour's texts in one language, tied to them by tourId and languageId.
 */
package com.zalnobex.data_source.model

data class TourTranslation(
    val title: String,
    val customizedTitle: String,
    val subtitle: String,
    val customizedSubtitle: String,
    val textualDescription: String,
    val additionalInformation: String,
    val tourId: Long,
    val languageId: Long
)
