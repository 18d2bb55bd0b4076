/*
 * Declares the Room table of a tour's texts in one language: title and subtitle, each with a
 * customized variant, plus a description and additional information.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Keyed on tour_id and language_id together, so a tour has at most one translation per language.
 * Removing either the tour or the language removes the row.
 */
@Entity(
    primaryKeys = ["tour_id", "language_id"],
    foreignKeys = [
        ForeignKey(
            entity = Tour::class,
            parentColumns = ["id"],
            childColumns = ["tour_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = ["language_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("tour_id"), Index("language_id"), Index("tour_id", "language_id")]
)
/**
 * Every text column is non-null, so a missing text must be written as some string rather than
 * null.
 */
data class TourTranslation(
    val title: String,
    @ColumnInfo(name = "customized_title")
    val customizedTitle: String,
    val subtitle: String,
    @ColumnInfo(name = "customized_subtitle")
    val customizedSubtitle: String,
    @ColumnInfo(name = "textual_description")
    val textualDescription: String,
    @ColumnInfo(name = "additional_information")
    val additionalInformation: String,
    @ColumnInfo(name = "tour_id")
    val tourId: Long,
    @ColumnInfo(name = "language_id")
    val languageId: Long
)
