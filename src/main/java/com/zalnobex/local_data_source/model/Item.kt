/*
 * Room entity describing one item row. Each item belongs to a Section through section_id, so
 * deleting that section's row also deletes its items.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Indexing section_id lets the cascade and per-section lookups find child rows without scanning
 * the whole table.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Section::class,
            parentColumns = ["id"],
            childColumns = ["section_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("id"), Index("section_id"), Index("id", "section_id")]
)
data class Item(
    @PrimaryKey
    val id: Long,
    val position: Int,
    val color: String,
    @ColumnInfo(name = "list_image")
    val listImage: String,
    @ColumnInfo(name = "thumbnail_image")
    val thumbnailImage: String,
    @ColumnInfo(name = "base_image")
    val baseImage: String,
    @ColumnInfo(name = "social_networks_image")
    val socialNetworksImage: String,
    val type: String,
    @ColumnInfo(name = "bluetooth_id")
    val bluetoothId: String,
    val priority: String,
    @ColumnInfo(name = "location_coordinates")
    val locationCoordinates: String,
    @ColumnInfo(name = "gps_radius")
    val gpsRadius: Int,
    @ColumnInfo(name = "gps_direction")
    val gpsDirection: String,
    @ColumnInfo(name = "section_id")
    val sectionId: Long
)
