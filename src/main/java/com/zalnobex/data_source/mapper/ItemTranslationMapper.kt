/*
 * Converts item translations between the data and local models. Each holds a title, a subtitle and
 * four content versions: general, audio description, sign language and childish. Each version has
 * a textual description and one media field, which is audio, or video for sign language. The
 * translation is keyed by itemId and languageId. Both functions copy all twelve fields unchanged,
 * so a round trip keeps every value.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.ItemTranslation
import com.zalnobex.local_data_source.model.ItemTranslation as LocalItemTranslation

fun ItemTranslation.asLocalModel() = LocalItemTranslation(
    title = title,
    subtitle = subtitle,
    generalVersionTextualDescription = generalVersionTextualDescription,
    generalVersionAudio = generalVersionAudio,
    audioDescriptionVersionTextualDescription = audioDescriptionVersionTextualDescription,
    audioDescriptionVersionAudio = audioDescriptionVersionAudio,
    signLanguageVersionTextualDescription = signLanguageVersionTextualDescription,
    signLanguageVersionVideo = signLanguageVersionVideo,
    childishVersionTextualDescription = childishVersionTextualDescription,
    childishVersionAudio = childishVersionAudio,
    itemId = itemId,
    languageId = languageId,
)

/**
 * This mirrors asLocalModel field for field. Any field added to the models must be added to both
 * functions to keep the two directions symmetric.
 */
fun LocalItemTranslation.asDataModel() = ItemTranslation(
    title = title,
    subtitle = subtitle,
    generalVersionTextualDescription = generalVersionTextualDescription,
    generalVersionAudio = generalVersionAudio,
    audioDescriptionVersionTextualDescription = audioDescriptionVersionTextualDescription,
    audioDescriptionVersionAudio = audioDescriptionVersionAudio,
    signLanguageVersionTextualDescription = signLanguageVersionTextualDescription,
    signLanguageVersionVideo = signLanguageVersionVideo,
    childishVersionTextualDescription = childishVersionTextualDescription,
    childishVersionAudio = childishVersionAudio,
    itemId = itemId,
    languageId = languageId,
)
