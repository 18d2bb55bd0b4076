/*
 * Loads the app settings and, from their current language code, a language resources Context, and
 * exposes them together with loading, message and navigation state as StateFlows for
 * SettingsActivity. init runs the load once in viewModelScope; the public methods only set
 * navigation or message state when the activity reports a user action.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.settings

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.settings.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.settings.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.settings.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.settings.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.settings.model.NavigateTo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase
) : ViewModel() {

    /**
     * Assigned only when loadAppSettings returns settings.
     */
    private lateinit var appSettings: AppSettings

    private val _loading = MutableStateFlow(Loading(false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()

    private val _message = MutableStateFlow(Message(MessageType.UNKNOWN))
    val message: StateFlow<Message> = _message.asStateFlow()

    private val _navigate = MutableStateFlow(Navigate(NavigateTo.UNKNOWN))
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()

    /**
     * Stays null unless language resources load, in which case the activity uses its own context.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()

    init {
        viewModelScope.launch {
            // Loading is true for the whole load and is set back to false on both the failure and
            // the success path.
            _loading.value = Loading(true)

            // Load appSettings
            appSettings = loadAppSettings() ?: run {
                // Without settings: end loading, raise the error message and skip the language
                // load.
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            // Load language resources
            val contextFromResources = loadLanguageResources(appSettings.currentLanguageCode)
            // A null result keeps the previous value, null at start, so the activity keeps its own
            // strings.
            contextFromResources?.let {
                _languageResourcesContext.value = it
            }

            _loading.value = Loading(false)
        }
    }

    fun optionsItemSelected(itemId: Int): Boolean {
        // android.R.id.home is the up button enabled in the activity; any other item is reported
        // unhandled.
        return if (itemId == android.R.id.home) {
            // User selected close icon
            _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
            true
        } else {
            false
        }
    }

    fun close() {
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    fun unexpectedErrorMessageAccepted() {
        // Clearing the message keeps the error dialog from being shown again when the message flow
        // is collected anew.
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    fun navigationCompleted() {
        // Resets navigation so a later close or up emits MAIN_ACTIVITY as a new value.
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    private suspend fun loadAppSettings(): AppSettings? {
        val result = getAppSettingsUseCase()
        // Loading and Error both map to null, which init treats as failure.
        return when (result) {
            is DomainResult.Loading -> {
                null
            }
            is DomainResult.Success -> {
                result.data
            }
            is DomainResult.Error -> {
                null
            }
        }
    }

    private fun loadLanguageResources(languageCode: String): Context? {
        val result = getLanguageResourcesUseCase(languageCode)
        // Loading and Error map to null, leaving the language Context unchanged.
        return when (result) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> {
                result.data
            }
            is DomainResult.Error -> {
                null
            }
        }
    }
}
