/*
 * Loads the information screen's content when created and exposes it, with loading, message and
 * navigation state, as read-only StateFlows. The init coroutine fetches app settings, then a
 * language Context for the settings' language code, then the current organization. The
 * organization's informationDescription is kept both raw and HTML-parsed in InformationInfo.
 * Missing settings or organization stop the load with UNEXPECTED_ERROR, while a missing Context
 * does not. Handlers request MAIN_ACTIVITY navigation, and navigationCompleted resets the request.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.information

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Organization
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.information.model.InformationInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.information.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.information.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.information.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.information.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.information.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.HtmlParser

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InformationViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase
): ViewModel() {

    //loading
    private val _loading = MutableStateFlow(Loading(false))
    /**
     * Starts at false, overriding Loading's default of true; init turns it on, and each return
     * path of the load turns it back off.
     */
    val loading = _loading.asStateFlow()

    //message
    private val _message = MutableStateFlow(Message())
    val message = _message.asStateFlow()

    //navigate
    private val _navigate = MutableStateFlow(Navigate())
    val navigate = _navigate.asStateFlow()

    //context of the language resources
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    /**
     * Stays null if language resources fail to load; the rest of the load continues without it.
     */
    val languageResourcesContext = _languageResourcesContext.asStateFlow()

    //information
    private var information: InformationInfo? = null
    private val _informationData = MutableStateFlow<InformationInfo?>(null)
    val informationData = _informationData.asStateFlow()

    //app settings
    private var appSettings: AppSettings? = null

    init {
        // The steps run in order in one coroutine, because the language code used second comes
        // from the settings fetched first.
        viewModelScope.launch {
            //loading
            _loading.value = Loading(true)

            //get app settings
            loadAppSettings()?.let {
                this@InformationViewModel.appSettings = it
            } ?: run {
                // Clears loading and raises the error; return@launch ends the coroutine, so
                // neither language resources nor the organization are requested.
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            //load language resources
            loadLanguageResources(this@InformationViewModel.appSettings!!.currentLanguageCode)?.let { languageResourcesContext ->
                _languageResourcesContext.value = languageResourcesContext
            }

            //load current organization information
            loadCurrentOrganization()?.let {
                // Example: an informationDescription of "<b>Hi</b>" is stored unchanged as the
                // first field and passed through HtmlParser.parseHtml for the second.
                this@InformationViewModel.information = InformationInfo(
                    it.informationDescription,
                    HtmlParser.parseHtml(it.informationDescription)
                )

                //informationData
                _informationData.value = this@InformationViewModel.information!!
            } ?: run {
                // Without organization data, informationData stays null and only the error message
                // is shown.
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            //loading
            _loading.value = Loading(false)
        }
    }

    /**
     * Only android.R.id.home is handled here and requests navigation; any other id returns false
     * to report that it was not handled.
     */
    fun optionsItemSelected(itemId: Int): Boolean {
        return if (itemId == android.R.id.home) {
            //home selected
            //navigate to main activity
            _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)

            true
        } else {
            //other item selected

            false
        }
    }

    fun close() {
        //navigate to main activity
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    /**
     * Clears the message before requesting navigation so the error is not raised again on the next
     * collection.
     */
    fun unexpectedErrorMessageAccepted() {
        //message
        _message.value = Message(MessageType.UNKNOWN)

        //navigate to main activity
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    fun navigationCompleted() {
        // StateFlow drops values equal to its current one, and Navigate is a data class, so
        // without this reset a second Navigate(MAIN_ACTIVITY) would not be emitted.
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    /**
     * Success yields its data, while Error and Loading both become null, which init treats as a
     * failure.
     */
    private suspend fun loadAppSettings(): AppSettings? {
        when (val result = getAppSettingsUseCase()) {
            is DomainResult.Success -> {
                return result.data
            }
            is DomainResult.Error -> {
                //unexpected error
                return null
            }
            is DomainResult.Loading -> return null
        }
    }

    /**
     * Not suspend, unlike the other loaders; a null result leaves languageResourcesContext at
     * null.
     */
    private fun loadLanguageResources(currentLanguageCode: String): Context? {
        when (val result = getLanguageResourcesUseCase(currentLanguageCode)) {
            is DomainResult.Success -> {
                return result.data
            }
            is DomainResult.Error -> {
                //unexpected error
                return null
            }
            is DomainResult.Loading -> return null
        }
    }

    private suspend fun loadCurrentOrganization(): Organization? {
        when (val result = getCurrentOrganizationUseCase()) {
            is DomainResult.Success -> {
                return result.data
            }
            is DomainResult.Error -> {
                return null
            }
            is DomainResult.Loading -> return null
        }
    }
}
