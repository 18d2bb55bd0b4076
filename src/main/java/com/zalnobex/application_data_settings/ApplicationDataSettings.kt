/*
 * Declares an asynchronous get/set contract for app-wide settings: organization and user ids,
 * feature flags, version data, the files directory, language choices, the current tour, section
 * and item, the install source, font size, and a statistics worker's id and flag. Each value has a
 * suspending getter and setter, so every call must run inside a coroutine.
 */
package com.zalnobex.application_data_settings

interface ApplicationDataSettings {
    suspend fun getCurrentOrganizationId(): Long
    suspend fun setCurrentOrganizationId(organizationId: Long)
    suspend fun getCurrentUserId(): Long
    suspend fun setCurrentUserId(userId: Long)
    suspend fun getDetectionEnabled(): Boolean
    suspend fun setDetectionEnabled(enabled: Boolean)
    suspend fun getStatisticsEnabled(): Boolean
    suspend fun setStatisticsEnabled(enabled: Boolean)
    suspend fun getCurrentVersionCode(): String
    suspend fun setCurrentVersionCode(versionCode: String)
    suspend fun getCurrentVersionId(): Long
    suspend fun setCurrentVersionId(versionId: Long)
    suspend fun getFilesDir(): String
    suspend fun setFilesDir(filesDir: String)
    /**
     * The getters from here through getCurrentItemId return nullable types, so callers must handle
     * an absent value. Their setters take non-null arguments, so this interface offers no way to
     * reset one of these values back to null.
     */
    suspend fun getInitialLanguageId(): Long?
    suspend fun setInitialLanguageId(languageId: Long)
    suspend fun getCurrentLanguageId(): Long?
    suspend fun setCurrentLanguageId(languageId: Long)
    suspend fun getInitialLanguageCode(): String?
    suspend fun setInitialLanguageCode(languageCode: String)
    suspend fun getCurrentLanguageCode(): String?
    suspend fun setCurrentLanguageCode(languageCode: String)
    suspend fun getDeviceLanguageCode(): String?
    suspend fun setDeviceLanguageCode(languageCode: String)
    suspend fun getCurrentTourId(): Long?
    suspend fun setCurrentTourId(tourId: Long)

    suspend fun getCurrentSectionId(): Long?

    suspend fun setCurrentSectionId(sectionId: Long)
    suspend fun getCurrentItemId(): Long?

    suspend fun setCurrentItemId(itemId: Long)
    suspend fun getInstalledFromPlayStore(): Boolean
    suspend fun setInstalledFromPlayStore(fromPlayStore: Boolean)
    suspend fun setFontSizeId(fontSizeId: Int)
    suspend fun getFontSizeId(): Int
    suspend fun setStatisticsWorkerId(workerId: Int)
    suspend fun getStatisticsWorkerId(): Int
    suspend fun setStatisticsWorkerEnabled(workerEnabled: Boolean)
    suspend fun getStatisticsWorkerEnabled(): Boolean
}
