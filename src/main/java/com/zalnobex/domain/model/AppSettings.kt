/*
 * Immutable snapshot of app configuration: storage path, feature flags, language codes, font size
 * id and the currently selected user, language, version, organization, tour, section and item ids.
 */
package com.zalnobex.domain.model

/**
 * As a data class, an updated settings value is made with copy() rather than by changing fields.
 */
data class AppSettings(
    val filesDir: String,
    val installedFromPlayStore: Boolean,
    val statisticsEnabled: Boolean,
    val detectionEnabled: Boolean,
    val deviceLanguageCode: String,
    val initialLanguageId: Long,
    val initialLanguageCode: String,
    val statisticsWorkerId: Int,
    val statisticsWorkerEnabled: Boolean,
    val fontSizeId: Int,
    val currentUserId: Long,
    val currentLanguageId: Long,
    val currentLanguageCode: String,
    val currentVersionId: Long,
    val currentVersionCode: String,
    val currentOrganizationId: Long,
    val currentTourId: Long,
    val currentSectionId: Long,
    val currentItemId: Long
)
