/*
 * Runs the app's startup sequence and publishes each step as StateFlows that the splash activity
 * collects. Construction starts a 500 ms timer that sets the splash flag; the activity then calls
 * splashScreenHidden, and 1500 ms later initializeApplication runs in viewModelScope. That routine
 * loads or first-time-configures the settings, picks a language, seeds the initial data, and loads
 * or creates a user. It ends by setting a navigation target or a message. The lateinit appSettings
 * and user are shared by every later step, so the public initialize methods depend on that
 * sequence having already run.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.User
import com.zalnobex.domain.use_case.ConfigureAppSettingsUseCase
import com.zalnobex.domain.use_case.ConfigureInitialAppDataUseCase
import com.zalnobex.domain.use_case.CreateUserUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentUserUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.application.data.LanguageData
import com.zalnobex.grutas_de_mira_de_aire.application.data.OrganizationData
import com.zalnobex.grutas_de_mira_de_aire.application.data.VersionData
import com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model.Splash
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel(
    private val configureAppSettingsUseCase: ConfigureAppSettingsUseCase,
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val configureInitialAppDataUseCase: ConfigureInitialAppDataUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val createUserUseCase: CreateUserUseCase
) : ViewModel() {
    /**
     * Assigned in initializeApplication before any other read, then replaced by each successful
     * updateAppSettings; initializeNewUser reads it, so it must only be called after startup
     * loaded it.
     */
    private lateinit var appSettings: AppSettings
    /**
     * Set only from loadCurrentUser or createNewUser; initializeCurrentUser dereferences it, which
     * is valid once initializeApplication has reached the CREATE_NEW_USER message, since that
     * branch follows a successful user load.
     */
    private lateinit var user: User
    private val _splash = MutableStateFlow(Splash(false))
    val splash = _splash.asStateFlow()
    private val _loading = MutableStateFlow(Loading(false))
    val loading = _loading.asStateFlow()
    private val _message = MutableStateFlow(Message())
    val message = _message.asStateFlow()
    private val _navigate = MutableStateFlow(Navigate())
    val navigate = _navigate.asStateFlow()
    /**
     * Stays null when the language resources fail to load; startup does not stop for that case.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext = _languageResourcesContext.asStateFlow()
    /**
     * The activity collects the retained splash flag again after recreation or a return to the
     * foreground, so only its first report of a hidden splash starts the welcome screen.
     */
    private var welcomeScreenStarted = false
    /**
     * The delay starts at construction, so a retained ViewModel does not replay the splash timer
     * after activity recreation.
     */
    init {
        startSplashScreen()
    }
    /**
     * Without the guard, each repeated report would post another timer and run the whole
     * initialization again, reconfiguring and possibly creating extra users.
     */
    fun splashScreenHidden() {
        if (welcomeScreenStarted) return
        welcomeScreenStarted = true
        startWelcomeScreen()
    }
    /**
     * Uses the already-loaded appSettings as the base for the new user's settings.
     */
    fun initializeNewUser() {
        viewModelScope.launch {
            createUserAndNavigateToDownloadContentActivity()
        }
    }
    fun initializeCurrentUser() {
        viewModelScope.launch {
            // -1L marks "no selection"; having either a language or a version selected is enough
            // to restore the user and skip the download screen.
            if (user.selectedLanguageId != -1L || user.selectedVersionId != -1L) {
                restoreUserSettingsAndNavigateToMainActivity()
            } else {
                _navigate.value = Navigate(NavigateTo.DOWNLOAD_CONTENT_ACTIVITY)
            }
        }
    }
    /**
     * Replacing APPLICATION_ERROR with UNKNOWN means a re-collecting observer no longer sees the
     * error, before the close request is published.
     */
    fun applicationErrorAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }
    /**
     * Order matters: the language code and currentUserId come from the settings, and initial data
     * is seeded before the user is looked up. Every failure publishes APPLICATION_ERROR and ends
     * the coroutine without navigating.
     */
    private fun initializeApplication() {
        viewModelScope.launch {
            val appSettingsResult = loadAppSettings()
            if (appSettingsResult != null) {
                appSettings = appSettingsResult
            } else {
                _message.value = Message(MessageType.APPLICATION_ERROR)
                return@launch
            }
            // An empty initial language code is treated as never configured: defaults are written,
            // then re-read so appSettings holds the stored values rather than assumed ones.
            if (appSettings.initialLanguageCode == "") {
                if (configureApplicationSettings()) {
                    val newAppSettingsResult = loadAppSettings()
                    if (newAppSettingsResult != null) {
                        appSettings = newAppSettingsResult
                    } else {
                        _message.value = Message(MessageType.APPLICATION_ERROR)
                        return@launch
                    }
                } else {
                    _message.value = Message(MessageType.APPLICATION_ERROR)
                    return@launch
                }
            }
            // For example, with currentLanguageCode "en" and installedFromPlayStore true this
            // yields "en"; with the same code but installedFromPlayStore false, it falls back to
            // initialLanguageCode.
            val currentLanguageCode = if (
                appSettings.currentLanguageCode != "" && appSettings.installedFromPlayStore
            ) {
                appSettings.currentLanguageCode
            } else {
                appSettings.initialLanguageCode
            }
            val languageResources = loadLanguageResources(currentLanguageCode)
            if (languageResources != null) {
                _languageResourcesContext.value = languageResources
            }
            if (!configureInitialData()) {
                _message.value = Message(MessageType.APPLICATION_ERROR)
                return@launch
            }
            // -1L means no user has been recorded yet, so a new one is created without asking.
            if (appSettings.currentUserId == -1L) {
                createUserAndNavigateToDownloadContentActivity()
                return@launch
            }
            val userResult = loadCurrentUser()
            if (userResult != null){
                user = userResult
            } else {
                _message.value = Message(MessageType.APPLICATION_ERROR)
                return@launch
            }
            // Otherwise the UI is asked to choose, and it answers through initializeNewUser or
            // initializeCurrentUser.
            if (appSettings.installedFromPlayStore) {
                if (user.selectedLanguageId != -1L || user.selectedVersionId != -1L) {
                    restoreUserSettingsAndNavigateToMainActivity()
                } else {
                    _navigate.value = Navigate(NavigateTo.DOWNLOAD_CONTENT_ACTIVITY)
                }
            } else {
                _message.value = Message(MessageType.CREATE_NEW_USER)
            }
        }
    }
    /**
     * A main-looper Handler runs the callback on the main thread after 500 ms.
     */
    private fun startSplashScreen() {
        Handler(Looper.getMainLooper()).postDelayed({
            splashScreenConcluded()
        }, 500)
    }
    /**
     * Gives the welcome screen 1500 ms before initialization starts.
     */
    private fun startWelcomeScreen() {
        Handler(Looper.getMainLooper()).postDelayed({
            initializeApplication()
        }, 1500)
    }
    private fun splashScreenConcluded() {
        _splash.value = Splash(true)
    }
    /**
     * Keeps the device-level settings, records the new user's id, and resets the language,
     * version, organization and tour selections to -1L or "". If creation fails, the stored
     * settings are left untouched. If only the update fails, user already points to the new user
     * while appSettings does not.
     */
    private suspend fun createUserAndNavigateToDownloadContentActivity() {
        val newUser = createNewUser()
        newUser?.let { createdUser ->
            user = createdUser
            val newAppSettings = AppSettings(
                appSettings.filesDir,
                appSettings.installedFromPlayStore,
                appSettings.statisticsEnabled,
                appSettings.detectionEnabled,
                appSettings.deviceLanguageCode,
                appSettings.initialLanguageId,
                appSettings.initialLanguageCode,
                appSettings.statisticsWorkerId,
                appSettings.statisticsWorkerEnabled,
                appSettings.fontSizeId,
                user.id,
                -1L,
                "",
                -1L,
                "",
                -1L,
                -1L,
                -1L,
                -1L
            )
            // The settings returned by the use case replace appSettings, not the locally built
            // copy.
            val updatedAppSettings = updateAppSettings(newAppSettings)
            updatedAppSettings?.let { updatedSettings ->
                appSettings = updatedSettings
                _navigate.value = Navigate(NavigateTo.DOWNLOAD_CONTENT_ACTIVITY)
            } ?: run {
                _message.value = Message(MessageType.APPLICATION_ERROR)
            }
        } ?: run {
            _message.value = Message(MessageType.APPLICATION_ERROR)
        }
    }
    /**
     * Copies the user's saved language, version, organization and tour choices into the settings
     * and resets the last two fields to -1L, then navigates to the main activity only after the
     * update succeeds.
     */
    private suspend fun restoreUserSettingsAndNavigateToMainActivity() {
        val newAppSettings = AppSettings(
            appSettings.filesDir,
            appSettings.installedFromPlayStore,
            appSettings.statisticsEnabled,
            appSettings.detectionEnabled,
            appSettings.deviceLanguageCode,
            appSettings.initialLanguageId,
            appSettings.initialLanguageCode,
            appSettings.statisticsWorkerId,
            appSettings.statisticsWorkerEnabled,
            appSettings.fontSizeId,
            user.id,
            user.selectedLanguageId,
            user.selectedLanguageCode,
            user.selectedVersionId,
            user.selectedVersionCode,
            user.selectedOrganizationId,
            user.selectedTourId,
            -1L,
            -1L
        )
        val updatedAppSettings = updateAppSettings(newAppSettings)
        updatedAppSettings?.let {
            appSettings = it
            _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
        } ?: run {
            _message.value = Message(MessageType.APPLICATION_ERROR)
        }
    }
    /**
     * Loading is treated like Error: both give null, which callers turn into APPLICATION_ERROR.
     */
    private suspend fun loadAppSettings(): AppSettings? {
        val result = getAppSettingsUseCase()
        return when (result) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }
    /**
     * Passes the application files directory, fixed flags and numbers, Portuguese as the initial
     * language and the full language list; only a Success result counts as configured.
     */
    private suspend fun configureApplicationSettings(): Boolean {
        val result = configureAppSettingsUseCase(
            BaseApplication.applicationFilesDir,
            true,
            true,
            false,
            1,
            LanguageData.createPortugueseLanguage(),
            LanguageData.createLanguages()
        )
        return result is DomainResult.Success
    }
    /**
     * Not suspending, so the use case is called directly; any non-Success result becomes null.
     */
    private fun loadLanguageResources(languageCode: String): Context? {
        val result = getLanguageResourcesUseCase(languageCode)
        return when (result) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }
    /**
     * Seeds the same language list together with the versions and organizations; any non-Success
     * result is reported as failure.
     */
    private suspend fun configureInitialData(): Boolean {
        val result = configureInitialAppDataUseCase(
            LanguageData.createLanguages(),
            VersionData.createVersions(),
            OrganizationData.createOrganizations()
        )
        return result is DomainResult.Success
    }
    /**
     * Returns null for both Loading and Error, so callers cannot tell a missing user from a failed
     * lookup.
     */
    private suspend fun loadCurrentUser(): User? {
        val result = getCurrentUserUseCase()
        return when (result) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }
    /**
     * A non-Success result gives null, which the caller reports as APPLICATION_ERROR.
     */
    private suspend fun createNewUser(): User? {
        val result = createUserUseCase()
        return when (result) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }
    /**
     * Returns the settings produced by the use case, which callers adopt as the new appSettings.
     */
    private suspend fun updateAppSettings(appSettings: AppSettings): AppSettings? {
        val result = updateAppSettingsUseCase(appSettings)
        return when (result) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }
}
