/*
 * Holds a user's profile, settings and current selections, plus lists of downloads, sessions,
 * concluded and favorite items and answered questions.
 */
package com.zalnobex.data_source.model

/**
 * Language and version selections keep both an id and a code, and data-class equality compares all
 * fields, lists included.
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
    val favoriteItems: List<FavoriteItem>,
    val questionsAnswered: List<QuestionAnswered>
)
