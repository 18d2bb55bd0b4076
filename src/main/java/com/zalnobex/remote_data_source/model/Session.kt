/*
 * Pairs a session's language and version ids with its start and end times and the viewed items.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, and the key language maps to languageId.
 */
data class Session(
    @SerializedName("language")
    val languageId: Long,
    @SerializedName("version")
    val versionId: Long,
    @SerializedName("started_at")
    val startedAt: String,
    @SerializedName("ended_at")
    val endedAt: String,
    @SerializedName("interest_points")
    val viewedItems: List<ViewedItem>
)
