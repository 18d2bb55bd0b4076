package com.zalnobex.local_data_source.model

/**
 * Selected language and version are each stored twice, once by id and once by code.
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
    val selectedTourId: Long
)
