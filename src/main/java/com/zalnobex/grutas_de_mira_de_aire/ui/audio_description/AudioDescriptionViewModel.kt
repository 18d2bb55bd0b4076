/*
 * Loads a list of items to play, either the current tour's items section by section or the
 * favorite items, and drives one AudioPlayerManager through them. The UI observes StateFlows for
 * loading, messages, navigation, fragments, item, audio and share data. Many of these act as
 * events that the UI acknowledges through methods such as messageDisplayed, navigationCompleted or
 * itemShared, which reset the value. Player events arrive through
 * AudioDescriptionViewModelAudioListener, which calls the internal updateAudioWith* methods to
 * publish AudioInfo. configureAudioDescription must finish before the navigation, favorite, share
 * and time methods are used, because they read the lateinit fields and the list it fills.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.audio_player_manager.AudioPlayerManager
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.SlideshowImage
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.use_case.AddFavoriteUseCase
import com.zalnobex.domain.use_case.DeleteFavoriteUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentTourUseCase
import com.zalnobex.domain.use_case.GetFavoriteItemsUseCase
import com.zalnobex.domain.use_case.GetItemsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetSectionsUseCase
import com.zalnobex.domain.use_case.GetSlideshowImagesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.AudioInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.AudioState
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.Fragment
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.ImageInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.ItemInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.ItemState
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.ShareInfo
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Distances moved from the player's current time, in the player's own time units: 5 * 1000 = 5000
 * back and 2 * 1000 = 2000 forward.
 */
private const val SKIP_BACK = 5 * 1000
private const val SKIP_FORWARD = 2 * 1000

class AudioDescriptionViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentTourUseCase: GetCurrentTourUseCase,
    private val getSectionsUseCase: GetSectionsUseCase,
    private val getItemsUseCase: GetItemsUseCase,
    private val getFavoriteItemsUseCase: GetFavoriteItemsUseCase,
    private val getSlideshowImagesUseCase: GetSlideshowImagesUseCase,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val audioPlayerManager: AudioPlayerManager
) : ViewModel() {

    /**
     * Set by configureAudioDescription and replaced by setCurrentItem after each save. Reading it
     * before the first load throws, because it is lateinit.
     */
    private lateinit var appSettings: AppSettings
    /**
     * Null until the first configureAudioDescription call. Its non-null value turns later calls
     * into no-ops and decides how next/previous treat unfavorited items.
     */
    private var fromFavorites: Boolean? = null
    private val _loading = MutableStateFlow(Loading(false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()
    /**
     * Internal so the audio listener can post AUDIO_ERROR.
     */
    internal val _message = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()
    private val _imageGalleryFragment = MutableStateFlow(Fragment())
    val imageGalleryFragment: StateFlow<Fragment> = _imageGalleryFragment.asStateFlow()
    private val _textualDescriptionFragment = MutableStateFlow(Fragment())
    val textualDescriptionFragment: StateFlow<Fragment> = _textualDescriptionFragment.asStateFlow()
    private val _nextItemFragment = MutableStateFlow(Fragment())
    val nextItemFragment: StateFlow<Fragment> = _nextItemFragment.asStateFlow()
    private val _navigate = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()
    /**
     * Stays null when the language context cannot be loaded.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()
    private val _itemData = MutableStateFlow<ItemInfo?>(null)
    val itemData: StateFlow<ItemInfo?> = _itemData.asStateFlow()
    private val _audioData = MutableStateFlow<AudioInfo?>(null)
    val audioData: StateFlow<AudioInfo?> = _audioData.asStateFlow()
    private val _shareData = MutableStateFlow<ShareInfo?>(null)
    val shareData: StateFlow<ShareInfo?> = _shareData.asStateFlow()
    /**
     * Same object as the AudioInfo last published, so a change made in place through either
     * reference is seen by both.
     */
    private lateinit var audio: AudioInfo
    /**
     * Mirrors items[currentItemPosition]; each update writes both.
     */
    private lateinit var currentItem: ItemInfo
    private var items = mutableListOf<ItemInfo>()
    /**
     * -1 until the item whose id matches appSettings.currentItemId is found while loading.
     */
    private var currentItemPosition = -1

    init {
        viewModelScope.launch {
            // Forwards the player's events to the audio state
            audioPlayerManager.setOnAudioListener(AudioDescriptionViewModelAudioListener(this@AudioDescriptionViewModel))
        }
    }

    override fun onCleared() {
        // Stops and releases the player before the base cleanup.
        destroyAudio()
        super.onCleared()
    }

    fun configureAudioDescription(fromFavorites: Boolean) {
        // The load runs once per ViewModel. The first call fixes fromFavorites, and any later call
        // returns at once, for example after the screen is recreated.
        if (this.fromFavorites == null) {
            this.fromFavorites = fromFavorites
            viewModelScope.launch {
                _loading.value = Loading(true)
                // Every failed load takes the same exit: it clears loading, posts UNEXPECTED_ERROR
                // and abandons the coroutine.
                appSettings = loadAppSettings() ?: run {
                    _loading.value = Loading(false)
                    _message.value = Message(
                        MessageType.UNEXPECTED_ERROR
                    )
                    return@launch
                }
                // A missing language context is not treated as an error; the flow keeps its
                // previous value.
                loadLanguageResources(appSettings.currentLanguageCode)?.let { context ->
                    _languageResourcesContext.value = context
                }
                val itemsToLoad = mutableListOf<Item>()
                if (!fromFavorites) {
                    val tour = loadCurrentTour() ?: run {
                        _loading.value = Loading(false)
                        _message.value = Message(
                            MessageType.UNEXPECTED_ERROR
                        )
                        return@launch
                    }
                    val sections = loadSections(tour.id) ?: run {
                        _loading.value = Loading(false)
                        _message.value = Message(
                            MessageType.UNEXPECTED_ERROR
                        )
                        return@launch
                    }
                    // Items are gathered in section order, so hasPrevious and hasNext later run
                    // across section boundaries.
                    for (section in sections) {
                        val sectionItems = loadItems(section.id) ?: run {
                            _loading.value = Loading(false)
                            _message.value = Message(
                                MessageType.UNEXPECTED_ERROR
                            )
                            return@launch
                        }
                        itemsToLoad.addAll(sectionItems)
                    }
                } else {
                    val favoriteItems = loadFavoriteItems() ?: run {
                        _loading.value = Loading(false)
                        _message.value = Message(
                            MessageType.UNEXPECTED_ERROR
                        )
                        return@launch
                    }
                    itemsToLoad.addAll(favoriteItems)
                }
                for ((i, itemToLoad) in itemsToLoad.withIndex()) {
                    val slideshowImages = loadSlideshowImages(itemToLoad.id) ?: run {
                        _loading.value = Loading(false)
                        _message.value = Message(
                            MessageType.UNEXPECTED_ERROR
                        )
                        return@launch
                    }
                    val images = mutableListOf<ImageInfo>()
                    for (si in slideshowImages) {
                        // Entry times are multiplied by 1000 before they reach the view, which
                        // compares them with the player's current time; for example, 7 becomes
                        // 7000.
                        images.add(ImageInfo(si.id, (si.entryTime * 1000), si.image))
                    }
                    val description: String
                    val audio: String
                    // The version id decides which textual description and audio path the item
                    // uses: 1, 2 and 4 select the general, audio-description and childish fields,
                    // and any other id leaves both empty.
                    if (appSettings.currentVersionId == 1L) {
                        description = itemToLoad.generalVersionTextualDescription
                        audio = itemToLoad.generalVersionAudio
                    } else if (appSettings.currentVersionId == 2L) {
                        description = itemToLoad.audioDescriptionVersionTextualDescription
                        audio = itemToLoad.audioDescriptionVersionAudio
                    } else if (appSettings.currentVersionId == 4L) {
                        description = itemToLoad.childishVersionTextualDescription
                        audio = itemToLoad.childishVersionAudio
                    } else {
                        description = ""
                        audio = ""
                    }
                    // The second argument is the list index i, stored as position, while the
                    // domain position goes to order. hasPrevious and hasNext follow from i: with
                    // three items, index 0 gets false/true and index 2 gets true/false.
                    items.add(
                        ItemInfo(
                            itemToLoad.id,
                            i,
                            itemToLoad.position,
                            itemToLoad.socialNetworksImage,
                            itemToLoad.title,
                            itemToLoad.subtitle,
                            description,
                            audio,
                            images,
                            itemToLoad.isFavorite,
                            i > 0,
                            i < (itemsToLoad.size - 1),
                            itemToLoad.sectionId,
                            ItemState.CONFIGURE_ITEM
                        )
                    )
                    // The item saved in the settings becomes the starting item; if ids repeat, the
                    // last match wins.
                    if (appSettings.currentItemId == itemToLoad.id) {
                        currentItemPosition = i
                    }
                }
                // The player's states reach the UI only through the listener callbacks, so this
                // block publishes only the item and the gallery, not any AudioInfo.
                currentItem = items[currentItemPosition]
                _itemData.value = currentItem
                _imageGalleryFragment.value = Fragment(FragmentType.CREATE_IMAGE_GALLERY)
                audioPlayerManager.restartMediaPlayer()
                audioPlayerManager.loadAudioFromFile(File(currentItem.audio))
                _loading.value = Loading(false)
            }
        }
    }

    fun close() {
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    fun showTextualDescription() {
        if (audioPlayerManager.isPlaying()) {
            audioPlayerManager.pause()
        }
        _textualDescriptionFragment.value = Fragment(FragmentType.TEXTUAL_DESCRIPTION)
    }

    fun hideTextualDescription() {
        _textualDescriptionFragment.value = Fragment(FragmentType.UNKNOWN)
    }

    fun hideNextItem() {
        _nextItemFragment.value = Fragment(FragmentType.UNKNOWN)
    }

    /**
     * Changes the favorite in storage and acts only when the use case reports success. It then
     * replaces the item in both items and currentItem with a copy whose isFavorite is flipped and
     * whose state is UPDATE_FAVORITE_STATE, so the view only swaps the icon. On failure nothing
     * changes and no message is posted. favoriteStateUpdated is expected to follow, to put the
     * stored state back to CONFIGURE_ITEM.
     */
    fun updateFavoriteState() {
        viewModelScope.launch {
            if (!currentItem.isFavorite) {
                if (addFavorite(currentItem.id)) {
                    val updatedItem = ItemInfo(
                        currentItem.id,
                        currentItem.position,
                        currentItem.order,
                        currentItem.socialMediaImage,
                        currentItem.title,
                        currentItem.subtitle,
                        currentItem.description,
                        currentItem.audio,
                        currentItem.images,
                        true,
                        currentItem.hasPrevious,
                        currentItem.hasNext,
                        currentItem.sectionId,
                        ItemState.UPDATE_FAVORITE_STATE
                    )
                    items[currentItemPosition] = updatedItem
                    currentItem = updatedItem
                    _itemData.value = currentItem
                    _message.value = Message(MessageType.ITEM_ADDED_TO_FAVORITES)
                }
            } else {
                if (deleteFavorite(currentItem.id)) {
                    val updatedItem = ItemInfo(
                        currentItem.id,
                        currentItem.position,
                        currentItem.order,
                        currentItem.socialMediaImage,
                        currentItem.title,
                        currentItem.subtitle,
                        currentItem.description,
                        currentItem.audio,
                        currentItem.images,
                        false,
                        currentItem.hasPrevious,
                        currentItem.hasNext,
                        currentItem.sectionId,
                        ItemState.UPDATE_FAVORITE_STATE
                    )
                    items[currentItemPosition] = updatedItem
                    currentItem = updatedItem
                    _itemData.value = updatedItem
                    _message.value = Message(MessageType.ITEM_REMOVED_FROM_FAVORITES)
                }
            }
        }
    }

    /**
     * Sharing needs the item's social media image file. When the file is missing, only an error
     * message is posted and playback is left running.
     */
    fun shareItem() {
        viewModelScope.launch {
            if (File(currentItem.socialMediaImage).exists()) {
                if (audioPlayerManager.isPlaying()) {
                    audioPlayerManager.pause()
                }
                _shareData.value = ShareInfo(
                    File(currentItem.socialMediaImage),
                    currentItem.description
                )
            } else {
                _message.value = Message(MessageType.UNABLE_TO_SHARE_ITEM_ERROR)
            }
        }
    }

    fun expandImageGallery() {
        _imageGalleryFragment.value = Fragment(FragmentType.EXPAND_IMAGE_GALLERY)
    }

    fun collapseImageGallery() {
        _imageGalleryFragment.value = Fragment(FragmentType.COLLAPSE_IMAGE_GALLERY)
    }

    fun nextItem() {
        viewModelScope.launch {
            hideNextItem()
            if (audioPlayerManager.isPlaying()) {
                audioPlayerManager.stop()
            }
            // In favorites mode, an item that was unfavorited here is dropped and the rest are
            // re-indexed. The following item then moves into the same index, so position is left
            // unchanged. Example: favorites A, B, C while on B; removing B gives A, C, and index 1
            // is now C. In every other case the index simply moves up by one.
            var position = currentItemPosition
            if (fromFavorites!!) {
                if (!currentItem.isFavorite) {
                    items.removeAt(currentItemPosition)
                    val newItems = mutableListOf<ItemInfo>()
                    for ((i, item) in items.withIndex()) {
                        newItems.add(
                            ItemInfo(
                                item.id,
                                i,
                                item.order,
                                item.socialMediaImage,
                                item.title,
                                item.subtitle,
                                item.description,
                                item.audio,
                                item.images,
                                item.isFavorite,
                                i > 0,
                                i < (items.size - 1),
                                item.sectionId,
                                item.state
                            )
                        )
                    }
                    items.clear()
                    items.addAll(newItems)
                } else {
                    position += 1
                }
            } else {
                position += 1
            }
            setCurrentItem(position)
        }
    }

    fun previousItem() {
        viewModelScope.launch {
            if (audioPlayerManager.isPlaying()) {
                audioPlayerManager.stop()
            }
            if (fromFavorites!!) {
                if (!currentItem.isFavorite) {
                    items.removeAt(currentItemPosition)
                    val newItems = mutableListOf<ItemInfo>()
                    for ((i, item) in items.withIndex()) {
                        newItems.add(
                            ItemInfo(
                                item.id,
                                i,
                                item.order,
                                item.socialMediaImage,
                                item.title,
                                item.subtitle,
                                item.description,
                                item.audio,
                                item.images,
                                item.isFavorite,
                                i > 0,
                                i < (items.size - 1),
                                item.sectionId,
                                item.state
                            )
                        )
                    }
                    items.clear()
                    items.addAll(newItems)
                }
            }
            // Earlier items keep their indices after a removal, so one step back is right in both
            // cases: in the A, B, C example, going back from an unfavorited B lands on A at index
            // 0.
            setCurrentItem((currentItemPosition - 1))
        }
    }

    /**
     * Only sends the player command. The view's icon follows the AudioInfo published from the
     * listener's state callbacks, not this call.
     */
    fun playPause() {
        if (audioPlayerManager.isPlaying()) {
            audioPlayerManager.pause()
        } else {
            audioPlayerManager.play()
        }
    }

    /**
     * Example at time 10000: skipForward seeks to 12000 and skipBack to 5000. The new time is
     * published at once as CURRENT_TIME_CHANGED, so the bar and the slideshow jump without waiting
     * for a tick.
     */
    fun skipForward() {
        audioPlayerManager.seekTo((audioPlayerManager.getCurrentTime() + SKIP_FORWARD))
        updateAudioWithCurrentTimeChangedState()
    }

    fun skipBack() {
        audioPlayerManager.seekTo((audioPlayerManager.getCurrentTime() - SKIP_BACK))
        updateAudioWithCurrentTimeChangedState()
    }

    fun updateCurrentTime() {
        // Publishes only while playing, so a paused player adds no CURRENT_TIME_CHANGED values.
        if (audioPlayerManager.isPlaying()) {
            updateAudioWithCurrentTimeChangedState()
        }
    }

    fun isAudioPlaying(): Boolean = audioPlayerManager.isPlaying()

    fun pauseAudio() {
        audioPlayerManager.pause()
    }

    fun destroyAudio() {
        // Also called from onCleared; stop is sent only while playing, but destroy is called every
        // time.
        if (audioPlayerManager.isPlaying()) {
            audioPlayerManager.stop()
        }
        audioPlayerManager.destroy()
    }

    /**
     * Resets the state in place, so that when this item is shown again through setCurrentItem the
     * view sets it up fully. After updateFavoriteState, items[currentItemPosition] and currentItem
     * hold the same object, and reassigning it to _itemData emits nothing new, because StateFlow
     * skips equal values.
     */
    fun favoriteStateUpdated() {
        items[currentItemPosition].state = ItemState.CONFIGURE_ITEM
        currentItem.state = ItemState.CONFIGURE_ITEM
        _itemData.value = currentItem
    }

    fun itemShared() {
        // Resets to null so the next ShareInfo counts as a new value.
        _shareData.value = null
    }

    fun imageGalleryExpanded() {
        if (audioPlayerManager.isPlaying()) {
            audioPlayerManager.pause()
        }
        // Changes the stored Fragment in place without emitting. Because the value no longer
        // equals EXPAND or COLLAPSE, a later expandImageGallery or collapseImageGallery assignment
        // counts as a change and is delivered.
        _imageGalleryFragment.value.fragmentType = FragmentType.CREATE_IMAGE_GALLERY
    }

    fun imageGalleryCollapsed() {
        _imageGalleryFragment.value.fragmentType = FragmentType.CREATE_IMAGE_GALLERY
    }

    fun imageGalleryHidden() {
        _imageGalleryFragment.value = Fragment(FragmentType.DESTROY_IMAGE_GALLERY)
    }

    fun imageGalleryDestroyed() {
        _imageGalleryFragment.value = Fragment(FragmentType.CREATE_IMAGE_GALLERY)
    }

    fun currentTimeUpdated() {
        // Rewrites the state in place and emits nothing. The stored AudioInfo then no longer
        // equals a fresh CURRENT_TIME_CHANGED value with the same times, so the next such update
        // is delivered even if the time has not moved.
        audio.state = if (audioPlayerManager.isPlaying()) {
            AudioState.PLAYING
        } else AudioState.PAUSED
        _audioData.value?.state = if (audioPlayerManager.isPlaying()) {
            AudioState.PLAYING
        } else {
            AudioState.PAUSED
        }
    }

    fun messageDisplayed() {
        // StateFlow hands its current value to each new collector, so without this reset a
        // recreated screen would show the message again.
        _message.value = Message(MessageType.UNKNOWN)
    }

    /**
     * Error exit: clears the message and sends the user back to the main activity.
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    fun navigationCompleted() {
        // Reset for the same reason as messageDisplayed: a recreated screen would otherwise
        // navigate again.
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    private fun setCurrentItem(position: Int) {
        viewModelScope.launch {
            currentItemPosition = position
            currentItem = items[currentItemPosition]
            // Copies every setting except the current section and item ids.
            // configureAudioDescription starts from that item id, so a later load resumes on this
            // item.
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
                appSettings.currentUserId,
                appSettings.currentLanguageId,
                appSettings.currentLanguageCode,
                appSettings.currentVersionId,
                appSettings.currentVersionCode,
                appSettings.currentOrganizationId,
                appSettings.currentTourId,
                currentItem.sectionId,
                currentItem.id
            )
            // If saving fails, the copy built here is kept in memory, so later switches still
            // start from the new ids.
            appSettings = updateAppSettings(newAppSettings) ?: newAppSettings
            _itemData.value = currentItem
            // Setting UNKNOWN first makes HIDE a change even when the previous value was already
            // HIDE, since StateFlow ignores equal values.
            _imageGalleryFragment.value = Fragment(FragmentType.UNKNOWN)
            _imageGalleryFragment.value = Fragment(FragmentType.HIDE_IMAGE_GALLERY)
            // Cleared, so that the new item's INITIALIZED is published even when it equals the last one.
            _audioData.value = null
            audioPlayerManager.restartMediaPlayer()
            audioPlayerManager.loadAudioFromFile(File(currentItem.audio))
        }
    }

    /**
     * Called from the listener when the audio concludes. At the last item nothing is emitted;
     * otherwise the next-item fragment gets the following item's id.
     */
    internal fun showNextItem() {
        val nextItemPosition = (currentItemPosition + 1)
        if (nextItemPosition < items.size) {
            val nextItem = items[nextItemPosition]
            _nextItemFragment.value = Fragment(FragmentType.NEXT_ITEM, nextItem.id)
        }
    }

    internal fun updateAudioWithInitializedState() {
        // A fresh load always reports time 0, whatever the player reports.
        audio = AudioInfo(AudioState.INITIALIZED, audioPlayerManager.getDuration(), 0)
        _audioData.value = audio
    }

    internal fun updateAudioWithPlayingState() {
        audio = AudioInfo(
            AudioState.PLAYING,
            audioPlayerManager.getDuration(),
            audioPlayerManager.getCurrentTime()
        )
        _audioData.value = audio
    }

    private fun updateAudioWithCurrentTimeChangedState() {
        audio = AudioInfo(
            AudioState.CURRENT_TIME_CHANGED,
            audioPlayerManager.getDuration(),
            audioPlayerManager.getCurrentTime()
        )
        _audioData.value = audio
    }

    internal fun updateAudioWithPausedState() {
        audio = AudioInfo(
            AudioState.PAUSED,
            audioPlayerManager.getDuration(),
            audioPlayerManager.getCurrentTime()
        )
        _audioData.value = audio
    }

    internal fun updateAudioWithStoppedState() {
        audio = AudioInfo(
            AudioState.STOPPED,
            audioPlayerManager.getDuration(),
            audioPlayerManager.getCurrentTime()
        )
        _audioData.value = audio
    }

    internal fun updateAudioWithConcludedState() {
        // The duration is reported as the current time too, so the view's bar ends full.
        audio = AudioInfo(
            AudioState.CONCLUDED,
            audioPlayerManager.getDuration(),
            audioPlayerManager.getDuration()
        )
        _audioData.value = audio
    }

    internal fun updateAudioWithErrorState() {
        // Zeros make the view empty the bar; the listener posts AUDIO_ERROR next to this.
        audio = AudioInfo(AudioState.ERROR, 0, 0)
        _audioData.value = audio
    }

    /**
     * DomainResult.Loading counts as a failure here and in the other loaders: callers only ever
     * see data or null.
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
     * Not suspend, unlike the other loaders, so the use case is called directly.
     */
    private fun loadLanguageResources(languageCode: String): Context? {
        return when (val result = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun loadCurrentTour(): Tour? {
        return when (val result = getCurrentTourUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun loadSections(tourId: Long): List<Section>? {
        return when (val result = getSectionsUseCase(tourId)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    private suspend fun loadItems(sectionId: Long): List<Item>? {
        return when (val result = getItemsUseCase(sectionId)) {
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

    private suspend fun loadSlideshowImages(itemId: Long): List<SlideshowImage>? {
        return when (val result = getSlideshowImagesUseCase(itemId)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Success carries the use case's own Boolean; Loading and Error both count as false.
     */
    private suspend fun addFavorite(itemId: Long): Boolean {
        return when (val result = addFavoriteUseCase(itemId)) {
            is DomainResult.Loading -> false
            is DomainResult.Success -> result.data
            is DomainResult.Error -> false
        }
    }

    private suspend fun deleteFavorite(itemId: Long): Boolean {
        return when (val result = deleteFavoriteUseCase(itemId)) {
            is DomainResult.Loading -> false
            is DomainResult.Success -> result.data
            is DomainResult.Error -> false
        }
    }
}
