/*
 * Drives the download-content screen by exposing loading, message, fragment, navigation and a
 * language-resources Context as StateFlows that the UI observes; each update replaces the whole
 * value. On creation it loads the app settings, loads resources for the current language, saves
 * the settings back with two fields overwritten and then shows the language list. If the settings
 * cannot be loaded, it raises an unexpected-error message instead. Later, languageSelected
 * switches to the version list and reloads settings and resources, while versionSelected asks for
 * the main activity. Navigation and message requests stay set until the UI calls
 * navigationCompleted or one of the answer methods.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.Fragment
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model.NavigateTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Built by DownloadApplicationContentViewModelFactory, which passes these three use cases in this
 * order.
 */
class DownloadApplicationContentViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase
) : ViewModel() {
    // Model classes || Data classes (Access to this model classes from Fragment)
    private val _loading = MutableStateFlow(Loading(isLoading = false))
    /**
     * Only the init block sets this to true; languageSelected loads data without touching it.
     */
    val loading: StateFlow<Loading> = _loading.asStateFlow()
    private val _message = MutableStateFlow(Message())
    /**
     * Holds a single pending message, which the answer methods reset to UNKNOWN.
     */
    val message: StateFlow<Message> = _message.asStateFlow()
    private val _fragment = MutableStateFlow(Fragment())
    val fragment: StateFlow<Fragment> = _fragment.asStateFlow()
    private val _navigate = MutableStateFlow(Navigate())
    /**
     * A StateFlow keeps its last value and hands it to new collectors, so a request stays active
     * until navigationCompleted resets it.
     */
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()
    // Other variables (This variables are for updating the app settings)
    private lateinit var appSettings: AppSettings
    // Language resources context
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    /**
     * Stays null until a language load succeeds, and a failed load keeps the previous Context.
     */
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()

    init {
        // Runs once per ViewModel instance and is cancelled with viewModelScope when the ViewModel
        // is cleared.
        viewModelScope.launch {
            _loading.value = Loading(isLoading = true)
            // Loading app settings
            val loadedAppSettings = loadAppSettings()
            // If app settings == null, exit this code block
            if (loadedAppSettings == null) {
                // Loading is cleared first and the fragment stays at its default, so the screen
                // shows only the error.
                _loading.value = Loading(isLoading = false)
                _message.value = Message(messageType = MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            // If app settings != null, set this on local variable
            this@DownloadApplicationContentViewModel.appSettings = loadedAppSettings
            // Loading language resources
            loadLanguageResources(loadedAppSettings.currentLanguageCode)?.let {
                // Assigned only on success; a null result leaves the earlier Context in place.
                _languageResourcesContext.value = it
            }
            // Copy of the loaded settings with two fields set to 42
            val newAppSettings = AppSettings(
                filesDir = loadedAppSettings.filesDir,
                installedFromPlayStore = loadedAppSettings.installedFromPlayStore,
                statisticsEnabled = loadedAppSettings.statisticsEnabled,
                detectionEnabled = loadedAppSettings.detectionEnabled,
                deviceLanguageCode = loadedAppSettings.deviceLanguageCode,
                initialLanguageId = loadedAppSettings.initialLanguageId,
                initialLanguageCode = loadedAppSettings.initialLanguageCode,
                statisticsWorkerId = loadedAppSettings.statisticsWorkerId,
                statisticsWorkerEnabled = loadedAppSettings.statisticsWorkerEnabled,
                fontSizeId = loadedAppSettings.fontSizeId,
                currentUserId = loadedAppSettings.currentUserId,
                currentLanguageId = loadedAppSettings.currentLanguageId,
                currentLanguageCode = loadedAppSettings.currentLanguageCode,
                currentVersionId = loadedAppSettings.currentVersionId,
                currentVersionCode = loadedAppSettings.currentVersionCode,
                42L,
                42L,
                currentSectionId = loadedAppSettings.currentSectionId,
                currentItemId = loadedAppSettings.currentItemId
            )
            // update app settings
            val updatedAppSettings = updateAppSettings(newAppSettings)
            // If saving fails, the locally built copy is kept, so appSettings still holds the
            // intended values even though nothing was stored.
            this@DownloadApplicationContentViewModel.appSettings = updatedAppSettings ?: newAppSettings
            // End (set fragment to LIST_LANGUAGES, that is the initial fragment)
            _fragment.value = Fragment(fragmentType = FragmentType.LIST_LANGUAGES)
            // Initialization completed (set loading == false)
            _loading.value = Loading(isLoading = false)
        } // viewModelScope.launch
    } // init
    fun closeListVersions() {
        // Returns from the versions list to the languages list without reloading settings or
        // resources.
        _fragment.value = Fragment(fragmentType = FragmentType.LIST_LANGUAGES)
    }
    /**
     * Takes no argument, so it sees the chosen language only through whatever the settings use
     * case returns.
     */
    fun languageSelected() {
        viewModelScope.launch {
            // Set fragment to LIST_VERSIONS
            _fragment.value = Fragment(fragmentType = FragmentType.LIST_VERSIONS)
            // Load app settings (to get new language id and code)
            val loadedAppSettings = loadAppSettings()
            // If app settings == null, exit this code block
            if (loadedAppSettings == null) {
                _message.value = Message(messageType = MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            // If app settings != null, set this on local variable
            appSettings = loadedAppSettings
            // Load language resources
            loadLanguageResources(loadedAppSettings.currentLanguageCode)?.let {
                _languageResourcesContext.value = it
            }
        }
    }
    fun versionSelected() {
        // Only raises the navigation request; no settings are read or written here.
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }
    fun showLeaveApplicationMessage() {
        _message.value = Message(messageType = MessageType.LEAVE_APPLICATION)
    }
    fun leaveApplicationMessageAccepted() {
        // The message is cleared before navigating, so the dialog is not shown again.
        _message.value = Message(messageType = MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }
    fun leaveApplicationMessageDenied() {
        _message.value = Message(messageType = MessageType.UNKNOWN)
    }
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(messageType = MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }
    fun closeApplication() {
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }
    fun navigationCompleted() {
        // The UI calls this after acting on a request, so a collector that resubscribes, for
        // example after a configuration change, does not navigate a second time.
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }
    private suspend fun loadAppSettings(): AppSettings? {
        // Both Loading and Error map to null, so callers cannot tell a pending result from a
        // failure.
        return when (val result = getAppSettingsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success<AppSettings> -> result.data
            is DomainResult.Error -> null
        }
    }
    /**
     * Returns the settings the use case reports as stored, or null, in which case init falls back
     * to its own copy.
     */
    private suspend fun updateAppSettings(appSettings: AppSettings): AppSettings? {
        return when (val result = updateAppSettingsUseCase(appSettings)) {
            is DomainResult.Loading -> null
            is DomainResult.Success<AppSettings> -> result.data
            is DomainResult.Error -> null
        }
    }
    /**
     * This is not a suspend function, so the use case runs synchronously in the calling coroutine
     * on viewModelScope's main dispatcher.
     */
    private fun loadLanguageResources(languageCode: String): Context? {
        return when (val result = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Loading -> null
            is DomainResult.Success<Context> -> result.data
            is DomainResult.Error -> null
        }
    }
}
