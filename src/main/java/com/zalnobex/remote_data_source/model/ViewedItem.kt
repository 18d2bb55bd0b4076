/*
 * Gson JSON model of one viewing of an item in a section: its timing, whether it was completed,
 * and which extra views were opened.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

/**
 * accessedQuiz maps to the key accessed_quizz exactly as spelled, so changing that annotation
 * stops it matching; startedAt and endedAt stay raw strings.
 */
data class ViewedItem(
    @SerializedName("started_at")
    val startedAt: String,
    @SerializedName("ended_at")
    val endedAt: String,
    @SerializedName("time_displayed")
    val timeDisplayed: Long,
    @SerializedName("completed")
    val completed: Boolean,
    @SerializedName("accessed_by")
    val accessedBy: String,
    @SerializedName("accessed_quizz")
    val accessedQuiz: Boolean,
    @SerializedName("accessed_gallery")
    val accessedGallery: Boolean,
    @SerializedName("accessed_ar")
    val accessedAr: Boolean,
    @SerializedName("item_id")
    val itemId: Long,
    @SerializedName("section_id")
    val sectionId: Long,
    @SerializedName("extra1")
    val extra1: String,
    @SerializedName("extra2")
    val extra2: String
)
