/*
 * Drives a language picker screen by loading app settings, a localized resource Context and the
 * language list, and publishing them to the UI through StateFlows. The init coroutine runs in a
 * fixed order: settings first, because the resource lookup needs their current language code, then
 * resources, then languages. A failure loading settings or languages posts an unexpected-error
 * message and stops. Selecting a language persists a settings copy with the new language, reloads
 * resources for it and requests navigation to the versions list. The UI must reset navigation and
 * acknowledge errors through the two callback methods.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_languages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetLanguagesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model.LanguageInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model.NavigateTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ListLanguagesViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getLanguagesUseCase: GetLanguagesUseCase
) : ViewModel() {

    /**
     * Assigned in init only when settings load; languageSelected reads it, so it must not run
     * before init has assigned it or it throws UninitializedPropertyAccessException.
     */
    private lateinit var appSettings: AppSettings
    private var selectedLanguage: LanguageInfo? = null

    /**
     * Each flow holds its last value until replaced, so message and navigation requests persist
     * until the matching reset method is called.
     */
    private val _loading = MutableStateFlow(Loading(false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()

    private val _message = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()

    private val _navigate = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()

    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()

    private val _languagesData = MutableStateFlow<List<LanguageInfo>?>(null)
    val languagesData: StateFlow<List<LanguageInfo>?> = _languagesData.asStateFlow()

    private val _selectedLanguageData = MutableStateFlow<LanguageInfo?>(null)
    val selectedLanguageData: StateFlow<LanguageInfo?> = _selectedLanguageData.asStateFlow()

    /**
     * Built once in init; each entry's stored index equals its position here, which
     * languageSelected uses to look it up.
     */
    private var languages: MutableList<LanguageInfo> = mutableListOf()
    /**
     * -1 means no selection; updateSelectedLanguage stores the chosen position.
     */
    private var selectedLanguagePosition = -1

    init {
        viewModelScope.launch {
            _loading.value = Loading(true)
            val localAppSettings = loadAppSettings()
            if (localAppSettings != null) {
                appSettings = localAppSettings
            } else {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            // A null result is not treated as an error: the resource flow simply stays at its
            // previous value.
            var languageResourcesContext = loadLanguageResources(appSettings.currentLanguageCode)
            if (languageResourcesContext != null) {
                _languageResourcesContext.value = languageResourcesContext
            }
            val localLanguages = loadLanguages()
            if (localLanguages != null) {
                // The list index is stored alongside the domain position, and mainIcon is narrowed
                // to Int with toInt().
                localLanguages.forEachIndexed { index, language ->
                    languages.add(
                        LanguageInfo(
                            language.id,
                            index,
                            language.code,
                            language.position,
                            language.mainIcon.toInt(),
                            language.title
                        )
                    )
                }
            } else {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            selectedLanguagePosition = -1
            // The same mutable list instance is published, not a copy.
            _languagesData.value = languages
            _loading.value = Loading(false)
        }
    }

    /**
     * position must be a valid index into languages, or the lookup throws
     * IndexOutOfBoundsException.
     */
    fun languageSelected(id: Long, position: Int) {
        viewModelScope.launch {
            selectedLanguage = languages[position]
            // Settings are updated before reloading resources so that the lookup below reads the
            // newly chosen language code.
            updateSelectedLanguage(position, selectedLanguage)
            // Even if persisting failed, appSettings already holds the unsaved copy, so this still
            // uses the new code.
            val languageResourcesContext = loadLanguageResources(appSettings.currentLanguageCode)
            if (languageResourcesContext != null) {
                _languageResourcesContext.value = languageResourcesContext
            }
            _navigate.value = Navigate(NavigateTo.LIST_VERSIONS)
        }
    }

    /**
     * Resets the request so a re-collecting screen does not navigate again.
     */
    fun navigationCompleted() {
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    /**
     * Clears the error so it is not shown again, then asks the UI to close the application.
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }

    /**
     * Copies every field from the current settings except the two language fields; a null
     * languageInfo gives id -1 and an empty code.
     */
    private suspend fun updateSelectedLanguage(position: Int, languageInfo: LanguageInfo?) {
        AppSettings(
            filesDir = appSettings.filesDir,
            installedFromPlayStore = appSettings.installedFromPlayStore,
            statisticsEnabled = appSettings.statisticsEnabled,
            detectionEnabled = appSettings.detectionEnabled,
            deviceLanguageCode = appSettings.deviceLanguageCode,
            initialLanguageId = appSettings.initialLanguageId,
            initialLanguageCode = appSettings.initialLanguageCode,
            statisticsWorkerId = appSettings.statisticsWorkerId,
            statisticsWorkerEnabled = appSettings.statisticsWorkerEnabled,
            fontSizeId = appSettings.fontSizeId,
            currentUserId = appSettings.currentUserId,
            currentLanguageId = languageInfo?.id ?: -1L,
            currentLanguageCode = languageInfo?.code ?: "",
            currentVersionId = appSettings.currentVersionId,
            currentVersionCode = appSettings.currentVersionCode,
            currentOrganizationId = appSettings.currentOrganizationId,
            currentTourId = appSettings.currentTourId,
            currentSectionId = appSettings.currentSectionId,
            currentItemId = appSettings.currentItemId
        ).also { appSettings ->
            var updatedAppSettings = updateAppSettings(appSettings)
            // When saving returns null, the in-memory copy is kept, so the selection holds for
            // this session even if persisting failed.
            this.appSettings = updatedAppSettings ?: appSettings
            selectedLanguagePosition = position
        }
    }

    /**
     * Loading and Error both map to null, so callers only tell success apart from anything else.
     */
    private suspend fun loadAppSettings(): AppSettings? =
        when (val result = getAppSettingsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }

    private suspend fun updateAppSettings(appSettings: AppSettings): AppSettings? =
        when (val result = updateAppSettingsUseCase(appSettings)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }

    /**
     * Not suspending, so it is called directly inside the coroutines.
     */
    private fun loadLanguageResources(languageCode: String): Context? =
        when (val result = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }

    /**
     * Returns the domain list unchanged; init maps it into LanguageInfo entries.
     */
    private suspend fun loadLanguages(): List<Language>? =
        when (val result = getLanguagesUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
}
