/*
 * Value holding an organization's settings: a map area bounded by south-west and north-east
 * corners, zoom limits, a starting position, translations and tours.
 */
package com.zalnobex.data_source.model

/**
 * Generated copy shares the translations list, so adding to one copy's translations alters the
 * other; equals compares lists by content.
 */
data class Organization(
    val id: Long,
    val position: Int,
    val logo: String,
    val image: String,
    val facebookUrl: String,
    val instagramUrl: String,
    val twitterUrl: String,
    val youtubeUrl: String,
    val websiteUrl: String,
    val remoteApiKey: String,
    val map: String,
    val southWestCornerLatitude: Double,
    val southWestCornerLongitude: Double,
    val northEastCornerLatitude: Double,
    val northEastCornerLongitude: Double,
    val minZoom: Int,
    val maxZoom: Int,
    val shape: String,
    val initialLatitude: Double,
    val initialLongitude: Double,
    val initialZoom: Int,
    val unlockCode: String,
    val deleteVersionCode: String,
    val correctQuestions: Int,
    val beacons: String,
    val translations: MutableList<OrganizationTranslation>,
    val tours: List<Tour>
)
