package com.zalnobex.local_data_source.model

import androidx.room.Entity

/**
 * The composite key allows at most one description per image and language.
 */
@Entity(primaryKeys = ["galleryImageId", "languageId"])
data class GalleryImageTranslation(
    val description: String,
    val galleryImageId: Long,
    val languageId: Long
)
