/*
 * Holds a section of a tour, with its position, color and image stored as given, and deleting the
 * tour cascades to its sections.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Tour::class,
            parentColumns = ["id"],
            childColumns = ["tour_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("id"), Index("tour_id"), Index("id", "tour_id")]
)
data class Section(
    @PrimaryKey
    val id: Long,
    val position: Int,
    val color: String,
    val image: String,
    @ColumnInfo(name = "tour_id")
    val tourId: Long
)
