/*
 * Loads app settings, language resources and the current organization, one after the other, in a
 * single coroutine started when the view model is created. It then publishes the organization's
 * description through whoAreWeData. The loading, message and navigate state flows are the signals
 * the screen observes. If the settings or the organization cannot be loaded, the load stops,
 * loading is cleared and an unexpected-error message is raised. The screen must call
 * navigationCompleted after acting on a navigate value, and unexpectedErrorMessageAccepted after
 * the error message.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model.WhoAreWeInfo

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class WhoAreWeViewModel(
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

    /**
     * Stays null if the language resources cannot be loaded, and in that case the load still
     * continues.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()

    private val _whoAreWeData = MutableStateFlow<WhoAreWeInfo?>(null)
    val whoAreWeData: StateFlow<WhoAreWeInfo?> = _whoAreWeData.asStateFlow()

    /**
     * Set only inside the init coroutine, so reading either property before it succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appSettings: AppSettings
    private lateinit var whoAreWe: WhoAreWeInfo

    init {
        viewModelScope.launch {
            _loading.value = Loading(true)
            // A null result leaves the coroutine through return@launch, so nothing after this line
            // runs and whoAreWeData stays null.
            appSettings = loadAppSettings() ?: run {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            // This failure is not treated as fatal: no message is raised, and the organization is
            // still loaded.
            loadLanguageResources(appSettings.currentLanguageCode)?.let {
                _languageResourcesContext.value = it
            }

            val organization = loadCurrentOrganization() ?: run {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            // Keeps the raw description alongside its parsed HTML form
            whoAreWe = WhoAreWeInfo(
                organization.whoAreWeDescription,
                HtmlParser.parseHtml(organization.whoAreWeDescription)
            )
            // The data is published before loading is cleared, so when the spinner goes away the
            // content is already there.
            _whoAreWeData.value = whoAreWe
            _loading.value = Loading(false)
        }
    }

    /**
     * Returns true only for the home button, which tells the caller the item was handled; any
     * other id returns false so default handling applies.
     */
    fun optionsItemSelected(itemId: Int): Boolean {
        return when (itemId) {
            android.R.id.home -> {
                _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
                true
            }
            else -> false
        }
    }

    fun close() {
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    /**
     * A StateFlow gives its latest value to each new collector, so resetting the message to
     * UNKNOWN stops the error from being shown again.
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    /**
     * Without this reset, a collector that starts again would receive MAIN_ACTIVITY once more and
     * repeat the navigation.
     */
    fun navigationCompleted() {
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    /**
     * Anything other than Success, including a Loading result, counts as a failure and becomes
     * null.
     */
    private suspend fun loadAppSettings(): AppSettings? {
        return when (val result = getAppSettingsUseCase()) {
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
            is DomainResult.Loading -> null
        }
    }

    /**
     * Unlike the other two loaders, this one is not suspend, so the use case is called directly.
     */
    private fun loadLanguageResources(languageCode: String): Context? {
        return when (val result = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
            is DomainResult.Loading -> null
        }
    }

    private suspend fun loadCurrentOrganization(): Organization? {
        return when (val result = getCurrentOrganizationUseCase()) {
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
            is DomainResult.Loading -> null
        }
    }
}
