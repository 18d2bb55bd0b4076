package com.zalnobex.local_data_source.model

/**
 * Has no id field of its own, so data-class equality compares all twelve fields, itemId and
 * languageId included.
 */
data class ItemTranslation(
    val title: String,
    val subtitle: String,
    val generalVersionTextualDescription: String,
    val generalVersionAudio: String,
    val audioDescriptionVersionTextualDescription: String,
    val audioDescriptionVersionAudio: String,
    val signLanguageVersionTextualDescription: String,
    val signLanguageVersionVideo: String,
    val childishVersionTextualDescription: String,
    val childishVersionAudio: String,
    val itemId: Long,
    val languageId: Long
)
