/*
 * Keeps the state of one permission request in StateFlows that the fragment collects, and receives
 * the fragment's reports as method calls. The stored type int becomes a request value, and answers
 * from the system or the rationale dialog become message or navigation values; the fragment resets
 * request and navigation values after acting on them. A pending rationale message blocks new
 * requests until it is accepted or rejected. At start it loads app settings and then a
 * language-specific Context, and the context stays null if either step does not succeed.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.permissions

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.PermissionsType
import com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model.RequestPermissions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RequestPermissionsViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase
) : ViewModel() {
    /**
     * Set only when loading the settings succeeds, and read only inside init.
     */
    private lateinit var appSettings: AppSettings

    private val _loading = MutableStateFlow(Loading(false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()

    private val _message = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()

    private val _requestPermissions = MutableStateFlow(RequestPermissions())
    val requestPermissions: StateFlow<RequestPermissions> = _requestPermissions.asStateFlow()

    private val _navigate = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()

    private val _languagesResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languagesResourcesContext.asStateFlow()

    /**
     * Stays -1 until requestPermissions runs; permissionsRationaleMessageAccepted reuses the
     * stored value to ask again.
     */
    private var permissionsType = -1

    /**
     * If loading the settings gives Loading or Error, or the language context comes back null,
     * nothing is set, and the fragment keeps its own context.
     */
    init {
        viewModelScope.launch {
            loadAppSettings()?.let { appSettings ->
                this@RequestPermissionsViewModel.appSettings = appSettings

                loadLanguageResources(this@RequestPermissionsViewModel.appSettings.currentLanguageCode)?.let {
                    _languagesResourcesContext.value = it
                }
            }
        }
    }

    fun requestPermissions(permissionsType: Int) {
        this.permissionsType = permissionsType

        // While a rationale message is set, for example when onCreate runs again after recreation,
        // no system request is emitted. A type other than 1, 2 or 3 matches no branch and leaves
        // the flow unchanged.
        if (_message.value.messageType == MessageType.UNKNOWN) {
            when (permissionsType) {
                STORAGE_PERMISSIONS_TYPE ->
                    _requestPermissions.value = RequestPermissions(PermissionsType.STORAGE_PERMISSIONS)
                LOCATION_PERMISSIONS_TYPE ->
                    _requestPermissions.value = RequestPermissions(PermissionsType.LOCATION_PERMISSIONS)
                CAMERA_PERMISSIONS_TYPE ->
                    _requestPermissions.value = RequestPermissions(PermissionsType.CAMERA_PERMISSIONS)
            }
        }
    }

    fun permissionsRequested() {
        _requestPermissions.value = RequestPermissions(PermissionsType.UNKNOWN)
    }

    fun shouldShowRequestStoragePermissionsRationale() {
        _message.value = Message(MessageType.STORAGE_PERMISSIONS_RATIONALE)
    }

    fun shouldShowRequestLocationPermissionsRationale() {
        _message.value = Message(MessageType.LOCATION_PERMISSIONS_RATIONALE)
    }

    fun shouldShowRequestCameraPermissionsRationale() {
        _message.value = Message(MessageType.CAMERA_PERMISSIONS_RATIONALE)
    }

    /**
     * The message must be cleared before requestPermissions is called, or the guard would still
     * see the rationale type and nothing would be requested.
     */
    fun permissionsRationaleMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)

        requestPermissions(permissionsType)
    }

    /**
     * Rejecting the rationale clears it and ends the request as denied, without asking the system
     * again.
     */
    fun permissionsRationaleMessageRejected() {
        _message.value = Message(MessageType.UNKNOWN)

        permissionsDenied()
    }

    /**
     * The fragment calls the host's onPermissionsGranted for this value and then resets it through
     * navigationCompleted.
     */
    fun permissionsGranted() {
        _navigate.value = Navigate(NavigateTo.CLOSE_WITH_PERMISSIONS_GRANTED)
    }

    fun permissionsDenied() {
        _navigate.value = Navigate(NavigateTo.CLOSE_WITH_PERMISSIONS_DENIED)
    }

    fun navigationCompleted() {
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    /**
     * Loading and Error both give null, so only a Success supplies settings.
     */
    private suspend fun loadAppSettings(): AppSettings? =
        when (val result = getAppSettingsUseCase()) {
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

    /**
     * Not a suspend function, so the use case is called directly inside the init coroutine; any
     * result other than Success gives null.
     */
    private fun loadLanguageResources(languageCode: String): Context? =
        when (val result = getLanguageResourcesUseCase(languageCode)) {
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
