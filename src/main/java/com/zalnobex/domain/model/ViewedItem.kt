/*
 * Immutable record of one viewing: start and end times as strings, time displayed, a concluded
 * flag, quiz, gallery and AR access flags, and the ids of the item, session and user.
 */
package com.zalnobex.domain.model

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
