/*
 * Models one user's settings, chosen language, version, organization and tour, and the lists of
 * downloads, sessions, concluded items, favorites and answered questions tied to that user.
 */
package com.zalnobex.domain.model

/**
 * The language and version choices are each kept as an id plus a code; copy() changes only the
 * fields it is given, so it leaves the partner field of a pair as it was.
 */
data class User(
    val id: Long,
    val username: String,
    val deviceLanguage: String,
    val createdAt: String,
    val statisticsEnabled: Boolean,
    val detectionEnabled: Boolean,
    val wasInstalledFromPlayStore: Boolean,
    val selectedLanguageId: Long,
    val selectedLanguageCode: String,
    val selectedVersionId: Long,
    val selectedVersionCode: String,
    val selectedOrganizationId: Long,
    val selectedTourId: Long,
    val downloads: List<Download>,
    val sessions: List<Session>,
    val concludedItems: List<ConcludedItem>,
    val favorites: List<Favorite>,
    val questionsAnswered: List<QuestionAnswered>
)
