/*
 * Declares the Room table of tours, each owned by one Organization and holding its display, map
 * and content data as plain columns.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the organization deletes its tours through the CASCADE, and TourTranslation then
 * cascades from Tour in turn.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Organization::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("id"), Index("organization_id"), Index("id", "organization_id")]
)
/**
 * Coordinates, duration and distance are stored as strings, so their format is set by whoever
 * writes them. The id is supplied by the caller, not generated.
 */
data class Tour(
    @PrimaryKey
    val id: Long,
    val position: Int,
    val image: String,
    val color: String,
    val path: String,
    @ColumnInfo(name = "alternative_path")
    val alternativePath: String,
    @ColumnInfo(name = "location_coordinates")
    val locationCoordinates: String,
    val zoom: Int,
    val difficulty: Int,
    val duration: String,
    val distance: String,
    @ColumnInfo(name = "content_usage_time")
    val contentUsageTime: Int,
    @ColumnInfo(name = "correct_questions")
    val correctQuestions: Int,
    @ColumnInfo(name = "organization_id")
    val organizationId: Long
)
