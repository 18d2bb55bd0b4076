package com.zalnobex.grutas_de_mira_de_aire.ui.credits

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.model.CreditsInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Loads settings, the language context and the organization credits once, in init. The screen only
 * reads the StateFlows below.
 */
class CreditsViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase
) : ViewModel() {

    private val _loading = MutableStateFlow(Loading(false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()

    private val _message = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()

    private val _navigate = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()

    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()

    private val _creditsData = MutableStateFlow<CreditsInfo?>(null)
    val creditsData: StateFlow<CreditsInfo?> = _creditsData.asStateFlow()

    /**
     * Assigned only inside the init coroutine. Reading either before that, or after a failed load,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var appSettings: AppSettings
    private lateinit var credits: CreditsInfo

    init {
        viewModelScope.launch {
            // Start the initialization coroutine
            _loading.value = Loading(isLoading = true)

            // Load the app settings
            appSettings = loadAppSettings() ?: run {
                // Loading has to be cleared on every early return, or the progress indicator stays
                // visible.
                _loading.value = Loading(isLoading = false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            // Load the language resource context
            val contextResult = loadLanguageResources(
                appSettings.currentLanguageCode
            )

            // A missing language context is not an error. The flow keeps null and loading
            // continues.
            if (contextResult != null) {
                _languageResourcesContext.value = contextResult
            }

            // Load the organization information to get the credits
            val organization = loadCurrentOrganization() ?: run {
                _loading.value = Loading(isLoading = false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            // Initialize the credits information
            credits = CreditsInfo(
                creditsDescription = organization.creditsDescription,
                creditsTextElements = HtmlParser.parseHtml(organization.creditsDescription)
            )
            // Published only once both the raw HTML and the parsed text exist, so on failure
            // observers see null.
            _creditsData.value = credits

            // Finish initializing the app UI
            _loading.value = Loading(isLoading = false)
        }
    }

    // Action bar
    fun optionsItemSelected(itemId: Int): Boolean {
        return when (itemId) {
            android.R.id.home -> {
                // Returning true tells the framework the home/up item was handled.
                _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
                true
            }

            else -> false
        }
    }

    fun close() {
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    fun unexpectedErrorMessageAccepted() {
        // A StateFlow replays its latest value to new collectors, so the message is reset to
        // UNKNOWN to stop the dialog from showing again.
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    fun navigationCompleted() {
        // Resets the navigation request so a collector that resubscribes, for example after
        // rotation, does not navigate twice.
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    // Private functions to load data in the init block

    /**
     * Retrieves the app settings from the data source.
     *
     * @return The app settings if successful, null otherwise.
     */
    private suspend fun loadAppSettings(): AppSettings? {
        // Loading is treated like Error because this is a one-shot call that does not wait for a
        // later result.
        return when (val result = getAppSettingsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Retrieves the language resource context based on the specified language code.
     *
     * @param languageCode The language code for the desired language resources.
     * @return The language resource context if successful, null otherwise.
     */
    private fun loadLanguageResources(languageCode: String): Context? {
        return when (val result = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Loads and returns the current organization's information.
     *
     * @return The organization object if it was retrieved successfully, null otherwise.
     */
    private suspend fun loadCurrentOrganization(): Organization? {
        return when (val result = getCurrentOrganizationUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }
}
