/*
 * Builds the first AppSettings record from the caller's flags and the device language, then saves
 * it. The app language is chosen from the supported languages whose code equals the device
 * language code. The remaining id and text fields are filled with -1 or empty strings. A
 * repository error is converted by TreatRepositoryErrorHelper.
 */
package com.zalnobex.domain.use_case

import com.zalnobex.domain.data.Repository
import com.zalnobex.domain.data.RepositoryResult
import com.zalnobex.domain.device.LanguageManager
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.domain.util.TreatRepositoryErrorHelper

class ConfigureAppSettingsUseCase(
    private val repository: Repository,
    private val languageManager: LanguageManager
) {
    suspend operator fun invoke(
        filesDir: String,
        appInstalledFromPlayStore: Boolean,
        statisticsEnabled: Boolean,
        detectionEnabled: Boolean,
        fontSizeId: Int,
        defaultLanguage: Language,
        supportedLanguages: List<Language>
    ): DomainResult<Boolean> {
        // The device code is used to choose the language and is also stored in the settings as
        // deviceLanguageCode.
        val deviceLanguageCode = languageManager.getDeviceLanguageCode()
        // Among the matches, the one with the lowest position wins. For example, with device code
        // "fr" and two "fr" entries at positions 3 and 1, the entry at position 1 is chosen. If
        // nothing matches, including when supportedLanguages is empty, defaultLanguage is used.
        val appLanguage = supportedLanguages.filter { it.code == deviceLanguageCode }
            .minByOrNull { it.position } ?: defaultLanguage
        // Arguments after fontSizeId are positional, so they depend on AppSettings' parameter
        // order. The statistics worker starts at -1, disabled.
        val appSettings = AppSettings(
            filesDir = filesDir,
            installedFromPlayStore = appInstalledFromPlayStore,
            statisticsEnabled = statisticsEnabled,
            detectionEnabled = detectionEnabled,
            deviceLanguageCode = deviceLanguageCode,
            initialLanguageId = appLanguage.id,
            initialLanguageCode = appLanguage.code,
            statisticsWorkerId = -1,
            statisticsWorkerEnabled = false,
            fontSizeId = fontSizeId,
            -1L,
            -1L,
            "",
            -1L,
            "",
            -1L,
            -1L,
            -1L,
            -1L
        )

        return saveAppSettings(appSettings)
    }

    private suspend fun saveAppSettings(appSettings: AppSettings): DomainResult<Boolean> {
        // A Success always yields true, whatever data the repository returns.
        return when (val savedAppSettings = repository.saveAppSettings(appSettings)) {
            is RepositoryResult.Success -> DomainResult.Success(true)
            is RepositoryResult.Error -> DomainResult.Error(
                TreatRepositoryErrorHelper.treatError(savedAppSettings.error)
            )
        }
    }
}
