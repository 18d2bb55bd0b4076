/*
 * Holds one point as Gson decodes it from a remote JSON payload, with each property bound to the
 * JSON key of the same name through @SerializedName. Nested JSON comes in as PointAttributes and
 * as lists of Question and SlideshowImage. Values such as coords, priority and the media durations
 * stay raw strings, and nothing here parses or checks them.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null; every other property is nullable, so it can be null whenever the payload
 * omits it or sends null. Media fields come in groups per variant: the default description, media,
 * type and duration, then audio, sign language and childish sets, each with its own description,
 * media and duration.
 */
data class Point(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("number") val number: Int?,
    @SerializedName("coords") val coords: String?,
    @SerializedName("gpsActiveRadix") val gpsActiveRadix: Int?,
    @SerializedName("bluetoothId") val bluetoothId: String?,
    @SerializedName("arImage") val arImage: String?,
    @SerializedName("listImage") val listImage: String?,
    @SerializedName("thumbnailImage") val thumbnailImage: String?,
    @SerializedName("socialNetworksMedia") val socialNetworksMedia: String?,
    @SerializedName("baseImage") val baseImage: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("priority") val priority: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("languageDesc") val languageDesc: String?,
    @SerializedName("media") val media: String?,
    @SerializedName("mediaType") val mediaType: String?,
    @SerializedName("mediaDuration") val mediaDuration: String?,
    @SerializedName("languageDescAudio") val languageDescAudio: String?,
    @SerializedName("mediaAudio") val mediaAudio: String?,
    @SerializedName("mediaDurationAudio") val mediaDurationAudio: String?,
    @SerializedName("languageDescSignLanguage") val languageDescSignLanguage: String?,
    @SerializedName("mediaSignLanguage") val mediaSignLanguage: String?,
    @SerializedName("mediaDurationSignLanguage") val mediaDurationSignLanguage: String?,
    @SerializedName("languageDescChildish") val languageDescChildish: String?,
    @SerializedName("mediaChildish") val mediaChildish: String?,
    @SerializedName("mediaDurationChildish") val mediaDurationChildish: String?,
    @SerializedName("attributes") val attributes: PointAttributes?,
    @SerializedName("questions") val questions: List<Question>?,
    @SerializedName("slideshow") val slideshow: List<SlideshowImage>?
)
