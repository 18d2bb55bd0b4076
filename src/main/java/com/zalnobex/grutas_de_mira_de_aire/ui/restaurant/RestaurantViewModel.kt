/*
 * Loads app settings, the language resource Context and the current organization in that order
 * when it is created, and publishes the results through read-only StateFlows. A null result for
 * settings or the organization stops the sequence, clears loading and emits UNEXPECTED_ERROR. A
 * null language Context is skipped, and loading continues. The organization's extra1 text is
 * parsed with HtmlParser into the elements the screen renders. Up, back and accepting the error
 * all set navigation to MAIN_ACTIVITY, and navigationCompleted resets it to UNKNOWN so the event
 * is consumed.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model.RestaurantInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RestaurantViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase
) : ViewModel() {

    /**
     * Starts false; init switches it to true as soon as its coroutine runs.
     */
    private val _loading = MutableStateFlow(Loading(isLoading = false))
    val loading = _loading.asStateFlow()

    /**
     * Holds UNKNOWN until a load fails, and returns to UNKNOWN once the error is accepted.
     */
    private val _message = MutableStateFlow(Message())
    val message = _message.asStateFlow()

    private val _navigate = MutableStateFlow(Navigate())
    val navigate = _navigate.asStateFlow()

    /**
     * Stays null unless loadLanguageResources succeeds; the activity then falls back to its own
     * Context.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext = _languageResourcesContext.asStateFlow()

    /**
     * Stays null until the organization loads, so observers see no description before that point.
     */
    private val _restaurantData = MutableStateFlow<RestaurantInfo?>(null)
    val restaurantData = _restaurantData.asStateFlow()

    /**
     * Assigned only on the success path, right before it is read for the language code.
     */
    private lateinit var appSettings: AppSettings
    private lateinit var restaurant: RestaurantInfo

    /******************************************************************************************************************
     * Public ViewModel methods                                                                                       *
     ******************************************************************************************************************/

    init {
        // Runs in viewModelScope, so the whole load is cancelled when the view model is cleared.
        viewModelScope.launch {
            _loading.value = Loading(isLoading = true)

            val settings = loadAppSettings()

            // Every failure branch clears loading before showing the error, so the overlay does
            // not stay over the dialog.
            if (settings == null) {
                _loading.value = Loading(isLoading = false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
            } else {
                appSettings = settings

                val languageResourcesContext = loadLanguageResources(appSettings.currentLanguageCode)

                // When the lookup returns null, the flow keeps its initial null.
                languageResourcesContext?.let {
                    _languageResourcesContext.value = languageResourcesContext
                }

                val currentOrganization = loadCurrentOrganization()

                if (currentOrganization == null) {
                    _loading.value = Loading(isLoading = false)
                    _message.value = Message(MessageType.UNEXPECTED_ERROR)
                } else {
                    // extra1 is kept both as raw text and as parsed elements.
                    restaurant = RestaurantInfo(
                        restaurantDescription = currentOrganization.extra1,
                        restaurantTextElements = HtmlParser.parseHtml(currentOrganization.extra1)
                    )

                    _restaurantData.value = restaurant
                    _loading.value = Loading(isLoading = false)
                }
            }
        }
    }

    fun optionsItemSelected(itemId: Int): Boolean {
        // android.R.id.home is the action bar's up button; any other id returns false and is left
        // unhandled.
        if (itemId == android.R.id.home) {
            _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
            return true

        }

        return false
    }

    fun close() {
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    /**
     * Resets the message first so a re-collected StateFlow does not show the dialog again, then
     * requests leaving the screen.
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    /**
     * Called by the activity after acting on navigation, so the stored value no longer triggers
     * it.
     */
    fun navigationCompleted() {
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    /******************************************************************************************************************
     * Private methods                                                                                                *
     ******************************************************************************************************************/

    private suspend fun loadAppSettings() = when (val response = getAppSettingsUseCase()) {
        is DomainResult.Success -> {
            // Only Success yields settings; Error and Loading both map to null, which init treats
            // as a failure.
            response.data
        }

        is DomainResult.Error -> {
            null
        }

        is DomainResult.Loading -> {
            null
        }
    }

    /**
     * Not a suspend function, unlike the other two loaders; every non-Success result becomes null.
     */
    private fun loadLanguageResources(languageCode: String) = when (val response =
        getLanguageResourcesUseCase(languageCode)) {
        is DomainResult.Success -> {
            response.data
        }

        is DomainResult.Error -> {
            null
        }

        is DomainResult.Loading -> {
            null
        }
    }

    /**
     * Every non-Success result becomes null, which init reports as UNEXPECTED_ERROR.
     */
    private suspend fun loadCurrentOrganization() = when (val response = getCurrentOrganizationUseCase()) {
        is DomainResult.Success -> {
            response.data
        }

        is DomainResult.Error -> {
            null
        }

        is DomainResult.Loading -> {
            null
        }
    }
}
