/*
 * Drives a screen that lists app versions and lets the user pick one, download its files, cancel
 * or delete that download, and then go on to the main activity. At startup, init loads app
 * settings, language resources, the current language and the versions, builds one VersionInfo per
 * version and selects the first. Public methods react to UI events by launching coroutines in
 * viewModelScope and publishing results through StateFlows that the UI observes. The mutable list
 * versions, selectedVersion and selectedVersionPosition are shared state that every state change
 * rewrites together, and the selected item is replaced by a new VersionInfo each time rather than
 * changed in place. Downloading and cancelling pass through storagePermissionsGranted, downloadJob
 * and cancelDownload, whose results become messages or navigation.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Language
import com.zalnobex.domain.model.User
import com.zalnobex.domain.model.Version
import com.zalnobex.domain.use_case.CancelDownloadingVersionFilesUseCase
import com.zalnobex.domain.use_case.DownloadVersionFilesUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentLanguageUseCase
import com.zalnobex.domain.use_case.GetCurrentUserUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetVersionsUseCase
import com.zalnobex.domain.use_case.LoadRemoteDataUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.use_case.UpdateUserUseCase
import com.zalnobex.domain.util.DomainError
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.Fragment
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.PermissionsType
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.RequestPermissions
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.VersionInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Receives each domain use case through its constructor, and each use-case call goes through a
 * private helper that turns a non-success result into null or false.
 */
class ListVersionsViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val getCurrentLanguageUseCase: GetCurrentLanguageUseCase,
    private val getVersionsUseCase: GetVersionsUseCase,
    private val loadRemoteDataUseCase: LoadRemoteDataUseCase,
    private val downloadVersionFilesUseCase: DownloadVersionFilesUseCase,
    private val cancelDownloadingVersionFilesUseCase: CancelDownloadingVersionFilesUseCase
) : ViewModel() {

    /*****************************************************************************************************************************************************************************************************************
     * Properties
     *****************************************************************************************************************************************************************************************************************/
    private val _loading = MutableStateFlow(Loading(false))
    /**
     * True while the startup sequence in init runs; each early return in init sets it back to
     * false before publishing an error message.
     */
    val loading: StateFlow<Loading> = _loading.asStateFlow()

    internal val _message = MutableStateFlow(Message())
    /**
     * One-shot dialog request; the *MessageAccepted methods put it back to MessageType.UNKNOWN
     * after the UI has shown it.
     */
    val message: StateFlow<Message> = _message.asStateFlow()

    private val _requestPermissions = MutableStateFlow(RequestPermissions())
    /**
     * Set to STORAGE_PERMISSIONS by actionBtnSelected when the chosen version is not yet
     * downloaded; storagePermissionsGranted and storagePermissionsDenied both reset it to UNKNOWN.
     */
    val requestPermissions: StateFlow<RequestPermissions> = _requestPermissions.asStateFlow()

    private val _fragment = MutableStateFlow(Fragment())
    /**
     * Shows the delete-content fragment when deleteSelectedVersion asks for it; versionDeleted and
     * versionNotDeleted hide it again.
     */
    val fragment: StateFlow<Fragment> = _fragment.asStateFlow()

    private val _navigate = MutableStateFlow(Navigate())
    /**
     * Navigation command; navigationCompleted resets it to UNKNOWN after a MAIN_ACTIVITY or
     * CLOSE_FRAGMENT target has been handled.
     */
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()

    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    /**
     * Context carrying resources for appSettings.currentLanguageCode; it stays null if that lookup
     * fails, and startup continues anyway.
     */
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()

    private val _versionsData = MutableStateFlow<List<VersionInfo>?>(null)
    /**
     * Holds the same mutable list object as versions, so versionSelected sets it to null first to
     * force a new emission.
     */
    val versionsData: StateFlow<List<VersionInfo>?> = _versionsData.asStateFlow()

    private val _selectedVersionData = MutableStateFlow<VersionInfo?>(null)
    /**
     * The selected item on its own, published by every selected-state helper so the UI can update
     * the action area without redrawing the whole list.
     */
    val selectedVersionData: StateFlow<VersionInfo?> = _selectedVersionData.asStateFlow()

    /**
     * Set in init from the settings use case and replaced by updateSelectedVersion on each
     * selection change; loadCurrentUserAndNavigateToMainActivity reads it.
     */
    internal lateinit var appSettings: AppSettings

    /**
     * Working copy of the list items, indexed by VersionInfo.position, which init sets to each
     * item's index.
     */
    private val versions = mutableListOf<VersionInfo>()
    private var selectedVersion: VersionInfo? = null
    /**
     * -1 means nothing is selected yet; init sets it to 0 once the versions are built.
     */
    private var selectedVersionPosition = -1

    /**
     * Handle of the coroutine started by storagePermissionsGranted, kept so that cancelDownload
     * can stop the remote-data load and the file download.
     */
    private var downloadJob: Job? = null

    /**
     * The steps run in order, and each one needs the result before it: settings, then resources
     * for the settings' language, then the current language whose icon is used when building
     * items, then the versions.
     */
    init {
        viewModelScope.launch {
            _loading.value = Loading(true)
            val loadedAppSettings = loadAppSettings()
            if (loadedAppSettings == null) {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            appSettings = loadedAppSettings
            // A missing resources Context is tolerated here, while a failure in any of the other
            // three loads ends startup with UNEXPECTED_ERROR.
            val loadedLanguageResources = loadLanguageResources(appSettings.currentLanguageCode)
            if (loadedLanguageResources != null)
                _languageResourcesContext.value = loadedLanguageResources
            val loadedCurrentLanguage = loadCurrentLanguage()
            if (loadedCurrentLanguage == null) {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            val loadedVersions = loadVersions()
            if (loadedVersions == null) {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            // The arguments map to id, position, code, order, icon, title, info, canBeDeleted,
            // selected, downloaded, downloading, downloadProgress and canceling. For example,
            // three loaded versions get positions 0, 1 and 2, and only position 0 is selected. The
            // version with id 1 takes its icon from the current language instead of its own. Items
            // can be deleted only when the app was not installed from the Play Store.
            loadedVersions.forEachIndexed { index, version ->
                versions.add(
                    VersionInfo(
                        version.id,
                        index,
                        version.code,
                        version.position,
                        if (version.id == 1L)
                            loadedCurrentLanguage.mainIcon.toInt()
                        else
                            version.mainIcon.toInt(),
                        version.title,
                        version.info,
                        !appSettings.installedFromPlayStore,
                        index == 0,
                        version.downloaded,
                        false,
                        0,
                        false
                    )
                )
            }
            // Reads element 0 directly, so startup relies on the versions use case returning at
            // least one version; this call also stores version 0 as the current version in app
            // settings.
            updateSelectedVersion(0, versions[0])
            _versionsData.value = versions
            // updateSelectedVersion has just replaced versions[0], so this publishes the copy
            // whose selected flag is true.
            _selectedVersionData.value = versions[selectedVersionPosition]
            _loading.value = Loading(false)
        }
    }

    /**
     * Tapping the position that is already selected does nothing. Otherwise a download running for
     * the old selection is cancelled first. The old item is then replaced by a copy whose selected
     * flag is false, and the new position becomes both the selection and the current version in
     * app settings.
     */
    fun versionSelected(id: Long, position: Int) {
        viewModelScope.launch {
            if (selectedVersionPosition == position)
                return@launch
            if (selectedVersionPosition != -1 && selectedVersion != null && selectedVersion!!.downloading)
                // cancelDownload runs in this coroutine rather than in downloadJob, so cancelling
                // the job does not stop the cancel use case that follows.
                cancelDownload()
            selectedVersion!!.let {
                val deselectedVersion = VersionInfo(
                    it.id,
                    it.position,
                    it.code,
                    it.order,
                    it.icon,
                    it.title,
                    it.info,
                    it.canBeDeleted,
                    false,
                    it.downloaded,
                    it.downloading,
                    it.downloadProgress,
                    it.canceling
                )
                selectedVersion = deselectedVersion
                versions[selectedVersionPosition] = deselectedVersion
            }
            updateSelectedVersion(position, versions[position])
            // StateFlow emits only when the value changes, and versions is the same list object as
            // before, so setting null first makes collectors receive the updated list.
            _versionsData.value = null
            _versionsData.value = versions
            _selectedVersionData.value = selectedVersion
        }
    }

    /**
     * Picks one of three outcomes: a running download is cancelled, a downloaded version leads to
     * the main activity, and any other version triggers a storage-permission request before
     * downloading.
     */
    fun actionBtnSelected(id: Long, position: Int) {
        viewModelScope.launch {
            if (selectedVersionPosition != -1 && selectedVersion != null && selectedVersion!!.downloading) {
                cancelDownload()
                return@launch
            }
            if (selectedVersion != null && selectedVersion!!.downloaded)
                loadCurrentUserAndNavigateToMainActivity()
            else
                _requestPermissions.value = RequestPermissions(PermissionsType.STORAGE_PERMISSIONS)
        }
    }

    fun storagePermissionsGranted() {
        // The job is stored so that a later version change or action-button tap can cancel it. The
        // selected item enters the downloading state with progress 0. If remote data cannot be
        // loaded, the item returns to its default state, and loadRemoteData has already set any
        // error message.
        downloadJob = viewModelScope.launch {
            _requestPermissions.value = RequestPermissions(PermissionsType.UNKNOWN)
            updateSelectedVersionWithDownloadingState(0)
            if (!loadRemoteData()) {
                updateSelectedVersionWithDefaultState()
                return@launch
            }
            // Suspends until the download flow completes or the job is cancelled.
            downloadFiles()
        }
    }

    fun storagePermissionsDenied() {
        viewModelScope.launch {
            _requestPermissions.value = RequestPermissions(PermissionsType.UNKNOWN)
        }
    }

    fun deleteSelectedVersion(id: Long, position: Int) {
        viewModelScope.launch {
            // Only opens the confirmation fragment; the outcome comes back through versionDeleted
            // or versionNotDeleted.
            _fragment.value = Fragment(FragmentType.DELETE_APPLICATION_CONTENT)
        }
    }

    /**
     * Hides the fragment and marks the selected item as not downloaded, with no download or
     * cancellation in progress.
     */
    fun versionDeleted() {
        viewModelScope.launch {
            _fragment.value = Fragment(FragmentType.UNKNOWN)
            updateSelectedVersionWithDefaultState()
        }
    }

    fun versionNotDeleted() {
        viewModelScope.launch {
            _fragment.value = Fragment(FragmentType.UNKNOWN)
        }
    }

    fun internetConnectionUnavailableMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
    }

    fun internetConnectionInterruptedMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
    }

    fun downloadErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
    }

    fun unexpectedErrorMessageAccepted() {
        // Besides clearing the message, this also asks the UI to close the fragment; init sends
        // this message type when startup cannot finish.
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE_FRAGMENT)
    }

    fun closeFragment() {
        _navigate.value = Navigate(NavigateTo.CLOSE_FRAGMENT)
    }

    fun navigationCompleted() {
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }


    /*****************************************************************************************************************************************************************************************************************
     * Helper functions
     *****************************************************************************************************************************************************************************************************************/
    private suspend fun loadAppSettings(): AppSettings? {
        // Loading and Error both become null, so callers cannot tell a failure apart from an
        // unfinished result; the lookup helpers below use the same mapping.
        return when (val appSettingsResult = getAppSettingsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> appSettingsResult.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun updateAppSettings(appSettings: AppSettings): AppSettings? {
        // Returns null on failure, and updateSelectedVersion then keeps its unsaved copy of the
        // settings instead.
        return when (val updateAppSettingsResult = updateAppSettingsUseCase(appSettings)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> updateAppSettingsResult.data
            is DomainResult.Error -> null
        }
    }

    private fun loadLanguageResources(languageCode: String): Context? {
        // Called without suspending; a null result leaves languageResourcesContext unchanged.
        return when (val languageResourcesResult = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> languageResourcesResult.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun loadCurrentLanguage(): Language? {
        return when (val appSettingsResult = getCurrentLanguageUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> appSettingsResult.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun loadVersions(): List<Version>? {
        return when (val versionsResult = getVersionsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> versionsResult.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun loadCurrentUser(): User? {
        return when (val userResult = getCurrentUserUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> userResult.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun updateUser(user: User): User? {
        return when (val updateUserResult = updateUserUseCase(user)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> updateUserResult.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun loadRemoteData(): Boolean {
        // On Success this returns the use case's own Boolean, so a successful call that yields
        // false also stops the download. Each Error is turned into a user message before returning
        // false; any error other than the three network and remote kinds shows UNEXPECTED_ERROR.
        return when (val remoteDataResult = loadRemoteDataUseCase()) {
            is DomainResult.Loading -> false
            is DomainResult.Success -> remoteDataResult.data
            is DomainResult.Error -> {
                when (remoteDataResult.error) {
                    DomainError.NETWORK_CONNECTION_UNAVAILABLE_ERROR -> {
                        _message.value = Message(MessageType.INTERNET_CONNECTION_UNAVAILABLE)
                    }
                    DomainError.NETWORK_CONNECTION_INTERRUPTED_ERROR -> {
                        _message.value = Message(MessageType.INTERNET_CONNECTION_INTERRUPTED)
                    }
                    DomainError.REMOTE_DATA_ERROR -> {
                        _message.value = Message(MessageType.DOWNLOAD_ERROR)
                    }
                    else -> {
                        _message.value = Message(MessageType.UNEXPECTED_ERROR)
                    }
                }
                false
            }
        }
    }

    private suspend fun downloadFiles() {
        // collectLatest handles each emission in turn and cancels an unfinished handler when a
        // newer result arrives. Loading results go to handleDownloadFilesResult, Success marks the
        // item as downloaded and then navigates, and Error shows the mapped message and resets the
        // item.
        downloadVersionFilesUseCase().collectLatest { downloadFilesResult ->
            when (downloadFilesResult) {
                is DomainResult.Loading -> {
                    handleDownloadFilesResult(downloadFilesResult)
                }

                is DomainResult.Success -> {
                    // Set before navigating, so the stored item already reads as downloaded.
                    updateSelectedVersionWithStartState()
                    loadCurrentUserAndNavigateToMainActivity()
                }

                is DomainResult.Error -> {
                    when (downloadFilesResult.error) {
                        DomainError.NETWORK_CONNECTION_UNAVAILABLE_ERROR -> {
                            _message.value = Message(MessageType.INTERNET_CONNECTION_UNAVAILABLE)
                        }
                        DomainError.NETWORK_CONNECTION_INTERRUPTED_ERROR -> {
                            _message.value = Message(MessageType.INTERNET_CONNECTION_INTERRUPTED)
                        }
                        DomainError.REMOTE_DATA_ERROR -> {
                            _message.value = Message(MessageType.DOWNLOAD_ERROR)
                        }
                        else -> {
                            _message.value = Message(MessageType.UNEXPECTED_ERROR)
                        }
                    }
                    updateSelectedVersionWithDefaultState()
                }
            }
        }
    }

    /**
     * Order matters here. The job is cancelled first so that no more download results reach this
     * view model. The item then shows the canceling state with progress 0 while the cancel use
     * case runs.
     */
    internal suspend fun cancelDownload() {
        downloadJob?.cancel()
        downloadJob = null
        updateSelectedVersionWithCancelingState(0)
        cancelDownloadingVersionFiles()
    }

    private suspend fun updateSelectedVersion(position: Int, version: VersionInfo) {
        // Saves the version's id and code as current in app settings, using an empty code when the
        // version has none; if saving fails, the in-memory settings still take the new values.
        appSettings.let { appSettings ->
            val newAppSettings = appSettings.copy(
                currentVersionId = version.id,
                currentVersionCode = version.code ?: ""
            )
            this.appSettings = updateAppSettings(newAppSettings) ?: newAppSettings
        }
        selectedVersionPosition = position
        // The item at position is replaced by a copy whose selected flag is true, and that
        // position becomes the selection.
        selectedVersion = VersionInfo(
            version.id,
            version.position,
            version.code,
            version.order,
            version.icon,
            version.title,
            version.info,
            version.canBeDeleted,
            true,
            version.downloaded,
            version.downloading,
            version.downloadProgress,
            version.canceling
        )
        // Writes only the list; callers publish versionsData and selectedVersionData themselves.
        versions[selectedVersionPosition] = selectedVersion!!
    }

    private suspend fun cancelDownloadingVersionFiles() {
        // Success and Error both return the item to its default state, so a failed cancellation
        // still clears the downloading and canceling flags; Loading results go to
        // handleCancelDownloadingVersionFilesResult.
        cancelDownloadingVersionFilesUseCase().collectLatest { cancelDownloadingResult ->
            when (cancelDownloadingResult) {
                is DomainResult.Loading -> {
                    handleCancelDownloadingVersionFilesResult(cancelDownloadingResult)
                }

                is DomainResult.Success -> {
                    updateSelectedVersionWithDefaultState()
                }

                is DomainResult.Error -> {
                    updateSelectedVersionWithDefaultState()
                }
            }
        }
    }

    /**
     * Copies the current language, version, organization and tour from app settings into the user
     * and saves it, then navigates whether or not the save succeeds. If no user can be loaded,
     * navigation to the main activity still happens, only without saving.
     */
    internal suspend fun loadCurrentUserAndNavigateToMainActivity() {
        loadCurrentUser()?.let { user ->
            val newUser = user.copy(
                selectedLanguageId = appSettings.currentLanguageId,
                selectedLanguageCode = appSettings.currentLanguageCode,
                selectedVersionId = appSettings.currentVersionId,
                selectedVersionCode = appSettings.currentVersionCode,
                selectedOrganizationId = appSettings.currentOrganizationId,
                selectedTourId = appSettings.currentTourId
            )
            updateUser(newUser)
            _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
            return
        }
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    /**
     * Each of the four state helpers below replaces the selected item in versions, selectedVersion
     * and selectedVersionData, keeping its identity and selected flag; none of them re-emits
     * versionsData. This one sets downloaded, downloading and canceling to false and the progress
     * to 0.
     */
    internal fun updateSelectedVersionWithDefaultState() {
        selectedVersion!!.let {
            val updatedVersion = VersionInfo(
                it.id,
                it.position,
                it.code,
                it.order,
                it.icon,
                it.title,
                it.info,
                it.canBeDeleted,
                it.selected,
                false,
                false,
                0,
                false
            )
            versions[selectedVersionPosition] = updatedVersion
            selectedVersion = updatedVersion
            _selectedVersionData.value = updatedVersion
        }
    }

    /**
     * Sets downloading with the given progress and sets downloaded and canceling to false;
     * storagePermissionsGranted passes 0 at the start.
     */
    internal fun updateSelectedVersionWithDownloadingState(progress: Int) {
        selectedVersion!!.let {
            val updatedVersion = VersionInfo(
                it.id,
                it.position,
                it.code,
                it.order,
                it.icon,
                it.title,
                it.info,
                it.canBeDeleted,
                it.selected,
                false,
                true,
                progress,
                false
            )
            versions[selectedVersionPosition] = updatedVersion
            selectedVersion = updatedVersion
            _selectedVersionData.value = updatedVersion
        }
    }

    /**
     * Sets canceling with the given progress while downloaded and downloading are false;
     * cancelDownload passes 0.
     */
    internal fun updateSelectedVersionWithCancelingState(progress: Int) {
        selectedVersion!!.let {
            val updatedVersion = VersionInfo(
                it.id,
                it.position,
                it.code,
                it.order,
                it.icon,
                it.title,
                it.info,
                it.canBeDeleted,
                it.selected,
                false,
                false,
                progress,
                true
            )
            versions[selectedVersionPosition] = updatedVersion
            selectedVersion = updatedVersion
            _selectedVersionData.value = updatedVersion
        }
    }

    /**
     * Marks the item as downloaded, with progress 0 and no download or cancellation running, once
     * the download flow reports success.
     */
    internal fun updateSelectedVersionWithStartState() {
        selectedVersion!!.let {
            val updatedVersion = VersionInfo(
                it.id,
                it.position,
                it.code,
                it.order,
                it.icon,
                it.title,
                it.info,
                it.canBeDeleted,
                it.selected,
                true,
                false,
                0,
                false
            )
            versions[selectedVersionPosition] = updatedVersion
            selectedVersion = updatedVersion
            _selectedVersionData.value = updatedVersion
        }
    }
}
