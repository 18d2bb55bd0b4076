/*
 * Declares the Room table that links a slideshow image to a language, with an entry_time number on
 * each link.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite key allows one row per image and language pair, so a second row for the same pair
 * clashes with it. Deleting either the image or the language removes the row.
 */
@Entity(
    primaryKeys = ["slideshow_image_id", "language_id"],
    foreignKeys = [
        ForeignKey(
            entity = SlideshowImage::class,
            parentColumns = ["id"],
            childColumns = ["slideshow_image_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = ["language_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("slideshow_image_id"), Index("language_id"), Index("slideshow_image_id", "language_id")]
)
data class SlideshowImageTranslation(
    @ColumnInfo(name = "entry_time")
    val entryTime: Long,
    @ColumnInfo(name = "slideshow_image_id")
    val slideshowImageId: Long,
    @ColumnInfo(name = "language_id")
    val languageId: Long
)
