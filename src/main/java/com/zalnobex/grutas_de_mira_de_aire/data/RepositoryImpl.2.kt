package com.zalnobex.grutas_de_mira_de_aire.data

import com.zalnobex.application_data_settings.ApplicationDataSettings
import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.model.AppSettings

/**
 * Keeps no state besides the settings source, so every call reads the values fresh instead of
 * returning a cached copy.
 */
class RepositoryImpl(
    private val applicationDataSettings: ApplicationDataSettings
) : Repository {


    // Reads each stored setting in turn from the application data settings and
    // combines them into one AppSettings value.
    override suspend fun getAppSettings():
            RepositoryResult<AppSettings> {
        // Each getter is a separate read with nothing tying them together, so the values are not
        // guaranteed to form one consistent snapshot.
        val filesDir = applicationDataSettings.getFilesDir()
        val installedFromPlayStore = applicationDataSettings.getInstalledFromPlayStore()
        val statisticsEnabled = applicationDataSettings.getStatisticsEnabled()
        val detectionEnabled = applicationDataSettings.getDetectionEnabled()
        val deviceLanguageCode = applicationDataSettings.getDeviceLanguageCode()
        val initialLanguageId = applicationDataSettings.getInitialLanguageId()
        val initialLanguageCode = applicationDataSettings.getInitialLanguageCode()
        val statisticsWorkerId = applicationDataSettings.getStatisticsWorkerId()
        val statisticsWorkerEnabled = applicationDataSettings.getStatisticsWorkerEnabled()
        val fontSizeId = applicationDataSettings.getFontSizeId()
        val currentUserId = applicationDataSettings.getCurrentUserId()
        val currentLanguageId = applicationDataSettings.getCurrentLanguageId()
        val currentLanguageCode = applicationDataSettings.getCurrentLanguageCode()
        val currentVersionId = applicationDataSettings.getCurrentVersionId()
        val currentVersionCode = applicationDataSettings.getCurrentVersionCode()
        val currentOrganizationId = applicationDataSettings.getCurrentOrganizationId()
        val currentTourId = applicationDataSettings.getCurrentTourId()
        val currentSectionId = applicationDataSettings.getCurrentSectionId()
        val currentItemId = applicationDataSettings.getCurrentItemId()

        // Named arguments keep each value bound to its own field even if AppSettings changes its
        // parameter order.
        val appSettings = AppSettings(
            filesDir = filesDir,
            installedFromPlayStore = installedFromPlayStore,
            statisticsEnabled = statisticsEnabled,
            detectionEnabled = detectionEnabled,
            deviceLanguageCode = deviceLanguageCode,
            initialLanguageId = initialLanguageId,
            initialLanguageCode = initialLanguageCode,
            statisticsWorkerId = statisticsWorkerId,
            statisticsWorkerEnabled = statisticsWorkerEnabled,
            fontSizeId = fontSizeId,
            currentUserId = currentUserId,
            currentLanguageId = currentLanguageId,
            currentLanguageCode = currentLanguageCode,
            currentVersionId = currentVersionId,
            currentVersionCode = currentVersionCode,
            currentOrganizationId = currentOrganizationId,
            currentTourId = currentTourId,
            currentSectionId = currentSectionId,
            currentItemId = currentItemId
        )
        // Success is the only result built here; an exception from any getter leaves this function
        // uncaught rather than becoming another RepositoryResult.
        return RepositoryResult.Success(appSettings)
    }


}
