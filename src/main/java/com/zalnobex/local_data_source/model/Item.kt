package com.zalnobex.local_data_source.model

/**
 * Equality and hashCode cover every field, so items sharing an id but differing in position are
 * unequal.
 */
data class Item(
    val id: Long,
    val position: Int,
    val color: String,
    val listImage: String,
    val thumbnailImage: String,
    val baseImage: String,
    val socialNetworksImage: String,
    val type: String,
    val bluetoothId: String,
    val priority: String,
    val locationCoordinates: String,
    val gpsRadius: Int,
    val gpsDirection: String,
    val sectionId: Long
)
