/*
 * Room entity that stores one organization per row, with social and website links, an API key, map
 * bounds, zoom limits, an initial map view, an unlock code and a correct-question count. Columns
 * without @ColumnInfo keep their property names.
 */
package com.zalnobex.local_data_source.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Declares an index on the id column. With no tableName given, Room names the table after the
 * class.
 */
@Entity(
    indices = [Index("id")]
)
data class Organization(
    @PrimaryKey
    val id: Long,
    val position: Int,
    val logo: String,
    val image: String,
    @ColumnInfo(name = "facebook_url")
    val facebookUrl: String,
    @ColumnInfo(name = "instagram_url")
    val instagramUrl: String,
    @ColumnInfo(name = "twitter_url")
    val twitterUrl: String,
    @ColumnInfo(name = "youtube_url")
    val youtubeUrl: String,
    @ColumnInfo(name = "website_url")
    val websiteUrl: String,
    @ColumnInfo(name = "remote_api_key")
    val remoteApiKey: String,
    val map: String,
    @ColumnInfo(name = "south_west_corner_latitude")
    val southWestCornerLatitude: Double,
    @ColumnInfo(name = "south_west_corner_longitude")
    val southWestCornerLongitude: Double,
    @ColumnInfo(name = "north_east_corner_latitude")
    val northEastCornerLatitude: Double,
    @ColumnInfo(name = "north_east_corner_longitude")
    val northEastCornerLongitude: Double,
    @ColumnInfo(name = "min_zoom")
    val minZoom: Int,
    @ColumnInfo(name = "max_zoom")
    val maxZoom: Int,
    val shape: String,
    @ColumnInfo(name = "initial_latitude")
    val initialLatitude: Double,
    @ColumnInfo(name = "initial_longitude")
    val initialLongitude: Double,
    @ColumnInfo(name = "initial_zoom")
    val initialZoom: Int,
    @ColumnInfo(name = "unlock_code")
    val unlockCode: String,
    @ColumnInfo(name = "delete_version_code")
    val deleteVersionCode: String,
    @ColumnInfo(name = "correct_questions")
    val correctQuestions: Int,
    val beacons: String
)
