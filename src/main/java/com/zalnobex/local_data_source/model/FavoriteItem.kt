package com.zalnobex.local_data_source.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is supplied by the caller; addedAt is stored as text.
 */
@Entity
data class FavoriteItem(
    @PrimaryKey val id: Long,
    val addedAt: String,
    val itemId: Long,
    val userId: Long
)
