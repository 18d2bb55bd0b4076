/*
 * Room table recording one download: which user fetched which tour, for which organization, in
 * which version and language, and when, with the time kept as text.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Related ids must exist; only deleting the user deletes the download.
 */
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = Organization::class,
            parentColumns = ["id"],
            childColumns = ["organization_id"],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = Tour::class,
            parentColumns = ["id"],
            childColumns = ["tour_id"],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = Version::class,
            parentColumns = [Version.COLUMN_ID],
            childColumns = ["version_id"],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = Language::class,
            parentColumns = ["id"],
            childColumns = ["language_id"],
            onDelete = ForeignKey.NO_ACTION
        ),
        ForeignKey(
            entity = User::class,
            parentColumns = ["id"],
            childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("id"), Index("organization_id"), Index("tour_id"), Index("version_id"), Index("language_id"), Index("user_id"), Index("id", "organization_id", "tour_id", "version_id", "language_id", "user_id")]
)
/**
 * Four parents use NO_ACTION, so an Organization, Tour, Version or Language cannot be deleted
 * while any download points at it; delete those downloads first. The Version link names its parent
 * column through Version.COLUMN_ID rather than a literal, so it follows that constant. The
 * six-column index starts with id, the primary key.
 */
data class Download(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "downloaded_at")
    val downloadedAt: String,
    @ColumnInfo(name = "organization_id")
    val organizationId: Long,
    @ColumnInfo(name = "tour_id")
    val tourId: Long,
    @ColumnInfo(name = "version_id")
    val versionId: Long,
    @ColumnInfo(name = "language_id")
    val languageId: Long,
    @ColumnInfo(name = "user_id")
    val userId: Long
)
