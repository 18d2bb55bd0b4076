/*
 * Backs the favorites screen by exposing UI state as StateFlows and updating them from domain use
 * cases. On creation it loads the app settings and a Context for the current language's resources.
 * refreshFavorites then fills a private list of FavoriteInfo, whose position is the entry's index
 * in that list, and publishes a copy. favoriteSelected and removeFavorite look entries up by that
 * index, so they depend on a refresh having filled the list. Message, navigation and removal
 * signals stay set until the UI calls the matching acknowledgement method, which resets them.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.use_case.DeleteFavoriteUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetFavoriteItemsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.FavoriteInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.NavigateTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FavoritesViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getFavoriteItemsUseCase: GetFavoriteItemsUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase
) : ViewModel() {

    private val _loading = MutableStateFlow(Loading(isLoading = false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()
    private val _message = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()
    private val _navigate = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()
    /**
     * Stays null if settings or language resources could not be obtained during init.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()
    /**
     * Null means favorites were never loaded, which differs from an empty list.
     */
    private val _favoritesData = MutableStateFlow<List<FavoriteInfo>?>(null)
    val favoritesData: StateFlow<List<FavoriteInfo>?> = _favoritesData.asStateFlow()
    private val _favoriteToRemoveData = MutableStateFlow<FavoriteInfo?>(null)
    val favoriteToRemoveData: StateFlow<FavoriteInfo?> = _favoriteToRemoveData.asStateFlow()

    /**
     * Cache that favoriteSelected and removeFavorite index by position; FavoriteInfo.position of
     * each entry equals its index here.
     */
    private val favorites = mutableListOf<FavoriteInfo>()
    /**
     * Assigned by init only when settings load; favoriteSelected checks isInitialized because init
     * may have failed or not yet finished.
     */
    private lateinit var appSettings: AppSettings

    init {
        viewModelScope.launch {
            // Loading:
            _loading.value = Loading(isLoading = true)

            // Get App Settings:
            val currentAppSettings = loadAppSettings()
            // Without settings there is no language code, so init stops before loading language
            // resources and reports an unexpected error.
            if (currentAppSettings == null) {
                _loading.value = Loading(isLoading = false)
                _message.value = Message(messageType = MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            appSettings = currentAppSettings

            // Load Language Resources:
            val languageResources = loadLanguageResources(
                languageCode = appSettings.currentLanguageCode
            )
            // A failed lookup leaves the context null without showing any message.
            if (languageResources != null) _languageResourcesContext.value = languageResources
        }
    }

    fun refreshFavorites() {
        viewModelScope.launch {
            // Loading:
            _loading.value = Loading(isLoading = true)

            // Get Favorites:
            val newFavorites = loadFavoriteItems()
            if (newFavorites != null) {
                favorites.clear()
                // Position is the list index while order keeps the item's stored position, e.g.
                // items returned as A(position 5), B(position 2) become position 0 order 5 and
                // position 1 order 2.
                for (i in newFavorites.indices) {
                    val item = newFavorites[i]
                    val favoriteInfo = FavoriteInfo(
                        id = item.id,
                        position = i,
                        order = item.position,
                        image = item.listImage,
                        title = item.title,
                        sectionId = item.sectionId
                    )
                    favorites.add(favoriteInfo)
                }
                // Publishes a copy so later clear and add calls on the cache do not change the
                // list observers already hold.
                _favoritesData.value = favorites.toMutableList()
                _loading.value = Loading(isLoading = false)
                return@launch
            } else {
                // On failure the cache and favoritesData keep their previous contents.
                _loading.value = Loading(isLoading = false)
                _message.value = Message(
                    messageType = MessageType.UNEXPECTED_ERROR
                )
                return@launch
            }
        }
    }

    fun optionsItemSelected(itemId: Int): Boolean {
        // Only the toolbar home button is handled; false lets the caller process other menu items.
        if (itemId == android.R.id.home) {
            _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
            return true
        }
        return false
    }

    fun close() {
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    fun favoriteSelected(id: Long, position: Int) {
        viewModelScope.launch {
            // Position must be within the cached list, otherwise this lookup throws.
            val favorite = favorites[position]
            // Reloads settings when init has not set them, reporting an error and stopping if that
            // also fails.
            if (!::appSettings.isInitialized) {
                appSettings = loadAppSettings() ?: run {
                    _message.value = Message(messageType = MessageType.UNEXPECTED_ERROR)
                    return@launch
                }
            }
            appSettings = appSettings.copy(
                currentSectionId = favorite.sectionId,
                currentItemId = favorite.id
            )
            // If the update fails, the locally copied settings are kept and navigation still
            // happens.
            val updatedAppSettings = updateAppSettings(appSettings)
            if (updatedAppSettings != null) appSettings = updatedAppSettings

            // Version id 3 routes to the sign language description; every other value goes to the
            // audio description.
            if (appSettings.currentVersionId == 3L) {
                _navigate.value = Navigate(NavigateTo.SIGN_LANGUAGE_DESCRIPTION_ACTIVITY)
            } else {
                _navigate.value = Navigate(NavigateTo.AUDIO_DESCRIPTION_ACTIVITY)
            }
        }
    }

    fun removeFavorite(id: Long, position: Int) {
        viewModelScope.launch {
            // Captured before the refresh so the removed entry can still be published afterwards.
            val favorite = favorites[position]
            val deleted = deleteFavoriteItem(favorite.id)
            // A failed deletion shows no message, but the entry is still published and the list
            // refreshed.
            if (deleted) {
                _message.value = Message(messageType = MessageType.FAVORITE_DELETED)
            }
            _favoriteToRemoveData.value = favorite
            // refreshFavorites starts its own coroutine, so this one does not wait for the reload.
            refreshFavorites()
        }
    }

    /**
     * Called by the UI after it has handled the removal, so the same entry is not processed again.
     */
    fun favoriteRemoved() {
        _favoriteToRemoveData.value = null
    }

    /**
     * Dismissing an unexpected error clears the message and leaves the screen for the main
     * activity.
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(messageType = MessageType.UNKNOWN)
        _navigate.value = Navigate(navigateTo = NavigateTo.MAIN_ACTIVITY)
    }

    fun favoriteDeletedMessagePresented() {
        _message.value = Message(messageType = MessageType.UNKNOWN)
    }

    /**
     * StateFlow replays its latest value to new collectors, so resetting to UNKNOWN keeps a
     * navigation from firing twice.
     */
    fun navigationCompleted() {
        _navigate.value = Navigate(navigateTo = NavigateTo.UNKNOWN)
    }

    /**
     * Loading and Error both map to null, so callers only tell data apart from no data.
     */
    private suspend fun loadAppSettings(): AppSettings? {
        return when (val result = getAppSettingsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun updateAppSettings(appSettings: AppSettings): AppSettings? {
        return when (val result = updateAppSettingsUseCase(appSettings)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Unlike the other helpers this calls its use case without suspending.
     */
    private fun loadLanguageResources(languageCode: String): Context? {
        return when (val result = getLanguageResourcesUseCase(languageCode = languageCode)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun loadFavoriteItems(): List<Item>? {
        return when (val result = getFavoriteItemsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Loading and Error count as not deleted; Success returns the use case's own boolean.
     */
    private suspend fun deleteFavoriteItem(id: Long): Boolean {
        return when (val result = deleteFavoriteUseCase(itemId = id)) {
            is DomainResult.Loading -> false
            is DomainResult.Success -> result.data
            is DomainResult.Error -> false
        }
    }
}
