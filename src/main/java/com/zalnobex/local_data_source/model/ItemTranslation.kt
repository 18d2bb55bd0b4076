/*
 * Room entity holding one item's localized text and media references in one language. It is keyed
 * by the pair of item and language ids, so each pair has at most one row.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Both parents cascade: for item 7 translated into languages 1 and 2, deleting language 2 removes
 * only row (7, 2), while deleting item 7 removes both.
 */
@Entity(
    primaryKeys = ["item_id", "language_id"],
    foreignKeys = [
        ForeignKey(
            entity = Item::class,
            parentColumns = ["id"],
            childColumns = ["item_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = ["language_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("item_id"), Index("language_id"), Index("item_id", "language_id")]
)
/**
 * Content comes in four versions, each pairing a textual description with one media reference:
 * general and childish with audio, audio description with audio, and sign language with video.
 */
data class ItemTranslation(
    val title: String,
    val subtitle: String,
    @ColumnInfo(name = "general_version_textual_description")
    val generalVersionTextualDescription: String,
    @ColumnInfo(name = "general_version_audio")
    val generalVersionAudio: String,
    @ColumnInfo(name = "audio_description_version_textual_description")
    val audioDescriptionVersionTextualDescription: String,
    @ColumnInfo(name = "audio_description_version_audio")
    val audioDescriptionVersionAudio: String,
    @ColumnInfo(name = "sign_language_version_textual_description")
    val signLanguageVersionTextualDescription: String,
    @ColumnInfo(name = "sign_language_version_video")
    val signLanguageVersionVideo: String,
    @ColumnInfo(name = "childish_version_textual_description")
    val childishVersionTextualDescription: String,
    @ColumnInfo(name = "childish_version_audio")
    val childishVersionAudio: String,
    @ColumnInfo(name = "item_id")
    val itemId: Long,
    @ColumnInfo(name = "language_id")
    val languageId: Long
)
