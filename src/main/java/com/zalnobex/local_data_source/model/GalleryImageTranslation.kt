/*
 * Room table giving each gallery image a description in one language.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The key pair (gallery_image_id, language_id) allows one description per image and language, for
 * example image 7 in language 1; a second row for that pair conflicts. The row is deleted along
 * with either its image or its language.
 */
@Entity(
    primaryKeys = ["gallery_image_id", "language_id"],
    foreignKeys = [
        ForeignKey(
            entity = GalleryImage::class,
            parentColumns = ["id"],
            childColumns = ["gallery_image_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = ["language_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("gallery_image_id"), Index("language_id"), Index("gallery_image_id", "language_id")]
)
data class GalleryImageTranslation(
    val description: String,
    @ColumnInfo(name = "gallery_image_id")
    val galleryImageId: Long,
    @ColumnInfo(name = "language_id")
    val languageId: Long
)
