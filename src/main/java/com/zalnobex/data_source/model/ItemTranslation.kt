/*
 * Holds one item's text for one language, matched to its item and language by itemId and
 * languageId.
 */
package com.zalnobex.data_source.model

/**
 * Each of the four versions pairs a textual description with an audio or video string.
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
