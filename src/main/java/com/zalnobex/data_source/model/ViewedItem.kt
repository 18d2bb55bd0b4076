/*
 * Holds one viewing record that links an item, a session and a user by id.
 */
package com.zalnobex.data_source.model

data class ViewedItem(
    val id: Long,
    val startedAt: String,
    val endedAt: String,
    val timeDisplayed: Long,
    val concluded: Boolean,
    val accessedBy: String,

    val accessedQuiz: Boolean,
    val accessedGallery: Boolean,
    val accessedAr: Boolean,

    val itemId: Long,
    val sessionId: Long,
    val userId: Long
)
