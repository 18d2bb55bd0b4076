/*
 * Holds a room's extra settings from the nested attributes object. The JSON keys are all
 * lowercase, so @SerializedName maps several onto camel-case properties, such as gpscenter to
 * gpsCenter.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

/**
 * Every value is nullable. Difficulty, zoom, time and correct question count are Int, while
 * duration and length stay strings.
 */
data class RoomAttributes(
    @SerializedName("difficulty")
    val difficulty: Int?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("length")
    val length: String?,
    @SerializedName("gpscenter")
    val gpsCenter: String?,
    @SerializedName("zoom")
    val zoom: Int?,
    @SerializedName("percurso2")
    val percurso2: String?,
    @SerializedName("time")
    val time: Int?,
    @SerializedName("correctquestions")
    val correctQuestions: Int?,
    @SerializedName("versaogeral")
    val versaoGeral: String?,
    @SerializedName("audiodescricao")
    val audiodescricao: String?,
    @SerializedName("linguagestual")
    val linguaGestual: String?
)
