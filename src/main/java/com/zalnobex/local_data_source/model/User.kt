/*
 * Defines the Room table that holds the user's profile, setting flags and current choices of
 * language, version, organization and tour, one row per id.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [Index("id")]
)
/**
 * Room names this table User after the class and stores username under its property name. The
 * selected ids are plain columns with no foreign key, so deleting a Version or Language row leaves
 * them unchanged.
 */
data class User(
    @PrimaryKey
    val id: Long,
    val username: String,
    @ColumnInfo(name = "device_language")
    val deviceLanguage: String,
    @ColumnInfo(name = "created_at")
    val createdAt: String,
    @ColumnInfo(name = "statistics_enabled")
    val statisticsEnabled: Boolean,
    @ColumnInfo(name = "detection_enabled")
    val detectionEnabled: Boolean,
    @ColumnInfo(name = "was_installed_from_play_store")
    val wasInstalledFromPlayStore: Boolean,
    @ColumnInfo(name = "selected_language_id")
    val selectedLanguageId: Long,
    @ColumnInfo(name = "selected_language_code")
    val selectedLanguageCode: String,
    @ColumnInfo(name = "selected_version_id")
    val selectedVersionId: Long,
    @ColumnInfo(name = "selected_version_code")
    val selectedVersionCode: String,
    @ColumnInfo(name = "selected_organization_id")
    val selectedOrganizationId: Long,
    @ColumnInfo(name = "selected_tour_id")
    val selectedTourId: Long
)
