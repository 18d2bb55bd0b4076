/*
 * Holds one organization's texts, social links, map settings, codes and tours as one immutable
 * value; as a data class it gets equals, hashCode, copy and toString built from every constructor
 * property.
 */
package com.zalnobex.domain.model

/**
 * The map view is set by south-west and north-east corner coordinates, zoom limits and an initial
 * position; all values are stored as passed, and equality compares the tours list element by
 * element.
 */
data class Organization(
    val id: Long,
    val position: Int,
    val logo: String,
    val image: String,
    val title: String,
    val customizedTitle: String,
    val subtitle: String,
    val customizedSubtitle: String,
    val textualDescription: String,
    val additionalInformation: String,
    val whoAreWeDescription: String,
    val informationDescription: String,
    val accessibilityDescription: String,
    val creditsDescription: String,

    val extra1: String,
    val extra2: String,
    val extra3: String,
    val extra4: String,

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

    val unlockCode : String,
    val deleteVersionCode: String,
    val correctQuestions: Int,
    val beacons: String,
    val tours : List<Tour>,
)
