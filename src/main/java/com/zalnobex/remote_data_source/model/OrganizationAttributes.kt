/*
 * Holds one organization's map settings and feature options as Gson reads them from a JSON object.
 * Each property is nullable, so a key that is missing from the JSON stays null rather than taking
 * a default, and callers must handle null for every field.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

data class OrganizationAttributes(
    @SerializedName("initiallatitude") val initialLatitude: Double?,
    @SerializedName("initiallongitude") val initialLongitude: Double?,
    @SerializedName("initialzoom") val initialZoom: Int?,
    @SerializedName("southwestcornerlatitude") val southWestCornerLatitude: Double?,
    @SerializedName("southwestcornerlongitude") val southWestCornerLongitude: Double?,
    @SerializedName("northeastcornerlatitude") val northeastCornerLatitude: Double?,
    @SerializedName("northeastcornerlongitude") val northeastCornerLongitude: Double?,
    @SerializedName("minzoom") val minZoom: Int?,
    @SerializedName("maxzoom") val maxZoom: Int?,
    @SerializedName("map") val map: String?,
    @SerializedName("contorno") val contorno: String?,
    @SerializedName("unlockcode") val unlockCode: String?,
    @SerializedName("deleteversioncode") val deleteVersionCode: String?,
    @SerializedName("hassingletour") val hasSingleTour: Boolean?,
    @SerializedName("hasimagegallery") val hasImageGallery: Boolean?,
    @SerializedName("correctquestions") val correctQuestions: Int?,
    @SerializedName("beacons") val beacons: String?,
    @SerializedName("notification") val notification: Int?,
    @SerializedName("listsize") val listSize: Int?,
    @SerializedName("iterations") val iterations: Int?,
)
