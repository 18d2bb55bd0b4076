/*
 * Gson JSON model of one statistics record, carrying user and device settings with nested download
 * and session lists.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null, createdAt is kept as a raw string, and each annotation
 * fixes the snake_case key used on the wire.
 */
data class Statistic(
    @SerializedName("username")
    val username: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("device_language")
    val deviceLanguage: String,
    @SerializedName("statistic_enabled")
    val statisticEnabled: Boolean,
    @SerializedName("detection_enabled")
    val detectionEnabled: Boolean,
    @SerializedName("extra1")
    val extra1: String,
    @SerializedName("extra2")
    val extra2: String,
    @SerializedName("downloads")
    val downloads: List<Download>,
    @SerializedName("sessions")
    val sessions: List<Session>
)
