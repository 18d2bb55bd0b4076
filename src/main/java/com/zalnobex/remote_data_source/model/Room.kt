/*
 * Holds one room as Gson reads it from JSON, including its nested attributes and list of points.
 * Every field except id is nullable, so callers must handle null for any key that the payload
 * leaves out.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

/**
 * Map, coordinate and Bluetooth values stay as raw strings here and are not parsed into numbers or
 * lists.
 */
data class Room(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("mapImages")
    val mapImages: String?,
    @SerializedName("googleMaps")
    val googleMaps: String?,
    @SerializedName("coordsList")
    val coordsList: String?,
    @SerializedName("bluetoothId")
    val bluetoothId: String?,
    @SerializedName("bluetoothRadix")
    val bluetoothRadix: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("resume")
    val resume: String?,
    @SerializedName("info")
    val info: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("attributes")
    val attributes: RoomAttributes?,
    @SerializedName("points")
    val points: List<Point>?
)
