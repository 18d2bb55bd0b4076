package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.User
import com.zalnobex.local_data_source.model.User as LocalUser

/**
 * The download, concluded item, favourite item and answered question lists and sessions all start empty and mutable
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
        downloads = mutableListOf(),
        concludedItems = mutableListOf(),
        favoriteItems = mutableListOf(),
        questionsAnswered = mutableListOf(),
        sessions = mutableListOf()
    )
}

/**
 * Only scalar fields persist; those lists and sessions are dropped, so a round trip through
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
