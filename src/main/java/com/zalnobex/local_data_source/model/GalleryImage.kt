package com.zalnobex.local_data_source.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * position orders images within one item; itemId is unconstrained.
 */
@Entity
data class GalleryImage(
    @PrimaryKey val id: Long,
    val position: Int,
    val image: String,
    val itemId: Long
)
