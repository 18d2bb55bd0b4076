package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.model.User as LocalUser

/**
 * The skipped-language, tour, organization and item lists and sessions all start empty and mutable
 * because the local user row holds none of them; callers fill them separately.
 */
fun LocalUser.asDataModel(): User {
    return User(
        id = id,
        username = username,
        deviceLanguage = deviceLanguage,
        createdAt = createdAt,
        statisticsEnabled = statisticsEnabled,
        detectionEnabled = detectionEnabled,
        wasInstalledFromPlayStore = wasInstalledFromPlayStore,
        selectedLanguageId = selectedLanguageId,
        selectedLanguageCode = selectedLanguageCode,
        selectedVersionId = selectedVersionId,
        selectedVersionCode = selectedVersionCode,
        selectedOrganizationId = selectedOrganizationId,
        selectedTourId = selectedTourId,
        skippedLanguages = mutableListOf(),
        skippedTours = mutableListOf(),
        skippedOrganizations = mutableListOf(),
        skippedItems = mutableListOf(),
        sessions = mutableListOf()
    )
}

/**
 * Only scalar fields persist; skipped lists and sessions are dropped, so a round trip through
 * asDataModel empties them.
 */
fun User.asLocalModel(): LocalUser {
    return LocalUser(
        id = id,
        username = username,
        deviceLanguage = deviceLanguage,
        createdAt = createdAt,
        statisticsEnabled = statisticsEnabled,
        detectionEnabled = detectionEnabled,
        wasInstalledFromPlayStore = wasInstalledFromPlayStore,
        selectedLanguageId = selectedLanguageId,
        selectedLanguageCode = selectedLanguageCode,
        selectedVersionId = selectedVersionId,
        selectedVersionCode = selectedVersionCode,
        selectedOrganizationId = selectedOrganizationId,
        selectedTourId = selectedTourId
    )
}
