package com.zalnobex.local_data_source.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Related ids are plain columns; no foreign keys enforce their existence.
 */
@Entity
data class Download(
    @PrimaryKey val id: Long,
    val downloadedAt: String,
    val organizationId: Long,
    val tourId: Long,
    val versionId: Long,
    val languageId: Long,
    val userId: Long
)
