/*
 * Immutable session with string start and end times, the viewed items, and the ids of its
 * organization, tour, version, language and user.
 */
package com.zalnobex.domain.model

data class Session(
    val id: Long,
    val startedAt: String,
    val endedAt: String,
    val viewedItems: List<ViewedItem>,
    val organizationId: Long,
    val tourId: Long,
    val versionId: Long,
    val languageId: Long,
    val userId: Long
)
