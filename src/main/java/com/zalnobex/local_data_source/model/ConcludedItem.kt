package com.zalnobex.local_data_source.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class ConcludedItem(
    @PrimaryKey val id: Long,
    val concludedAt: String,
    val itemId: Long,
    val userId: Long
)
