/*
 * Drives a screen that plays sign-language videos for a list of items, one item at a time, with a
 * textual description, an image gallery, favorites and sharing. configureVideoDescription must run
 * first: it loads the app settings, the language resources and either every item of the current
 * tour's sections or the favorite items, then picks the item whose id is stored in the settings.
 * The view observes the exposed StateFlows and answers each request with a callback, for example
 * PLAY followed by videoPlaying or HIDE_IMAGE_GALLERY followed by imageGalleryHidden. Moving to
 * another item writes its section and item ids back into the settings, so the next configuration
 * opens on that item. Most methods read currentItem, fromFavorites or appSettings, which only
 * exist once that first load has finished.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.use_case.AddFavoriteUseCase
import com.zalnobex.domain.use_case.DeleteFavoriteUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentTourUseCase
import com.zalnobex.domain.use_case.GetFavoriteItemsUseCase
import com.zalnobex.domain.use_case.GetItemsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetSectionsUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.Fragment
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.FragmentType
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.ItemInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.ItemState
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.NavigateTo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.ShareInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.VideoInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.VideoState
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Each injected use case is called only through a private helper near the end of the class, which
 * turns its DomainResult into null or false so callers have a single failure path.
 */
class SignLanguageDescriptionViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentTourUseCase: GetCurrentTourUseCase,
    private val getSectionsUseCase: GetSectionsUseCase,
    private val getItemsUseCase: GetItemsUseCase,
    private val getFavoriteItemsUseCase: GetFavoriteItemsUseCase,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
) : ViewModel() {
    /**
     * Set by the first successful load and replaced on every item change; reading it before the
     * load completes throws UninitializedPropertyAccessException.
     */
    private lateinit var appSettings: AppSettings
    /**
     * Null means not configured yet, so it doubles as a one-shot guard for
     * configureVideoDescription; nextItem and previousItem force-unwrap it and therefore need
     * configuration to have happened.
     */
    private var fromFavorites: Boolean? = null
    /**
     * Mirrors items[currentItemPosition], and the two are always reassigned together; every video
     * method reads currentItem.video, so calling one before the load finishes throws.
     */
    private lateinit var currentItem: ItemInfo
    /**
     * Last playback position reported by the view; it is sent with most video states and survives
     * reconfiguration, so a recreated view resumes at this point, and it is reset to 0 only when
     * the item changes.
     */
    private var videoCurrentTime: Int = 0

    /**
     * True while the initial load runs; each early exit of that load sets it back to false before
     * posting an error.
     */
    private var _loading: MutableStateFlow<Loading> = MutableStateFlow(Loading(false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()

    /**
     * Carries one pending message; the view clears it with messageDisplayed, or with
     * unexpectedErrorMessageAccepted, which also navigates away.
     */
    private var _message: MutableStateFlow<Message> = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()

    /**
     * Drives a cycle of gallery commands; the view answers EXPAND, COLLAPSE, HIDE and DESTROY
     * through the imageGallery callbacks further down.
     */
    private var _imageGalleryFragment: MutableStateFlow<Fragment> = MutableStateFlow(Fragment())
    val imageGalleryFragment: StateFlow<Fragment> = _imageGalleryFragment.asStateFlow()

    /**
     * TEXTUAL_DESCRIPTION asks the view to show the description and UNKNOWN asks it to hide it.
     */
    private var _textualDescriptionFragment: MutableStateFlow<Fragment> =
        MutableStateFlow(Fragment())
    val textualDescriptionFragment: StateFlow<Fragment> = _textualDescriptionFragment.asStateFlow()

    /**
     * Holds NEXT_ITEM with the id of the following item once a video has concluded, and UNKNOWN
     * once hidden.
     */
    private var _nextItemFragment: MutableStateFlow<Fragment> = MutableStateFlow(Fragment())
    val nextItemFragment: StateFlow<Fragment> = _nextItemFragment.asStateFlow()

    private var _navigate: MutableStateFlow<Navigate> = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()

    /**
     * Stays null if the language resources fail to load; that failure does not stop the rest of
     * the load.
     */
    private var _languageResourcesContext: MutableStateFlow<Context?> = MutableStateFlow(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()

    private var _itemData: MutableStateFlow<ItemInfo?> = MutableStateFlow(null)
    val itemData: StateFlow<ItemInfo?> = _itemData.asStateFlow()

    /**
     * Requests such as INITIALIZE, PLAY, PAUSE, STOP and SKIP_CURRENT_TIME go to the player, and
     * its reports (INITIALIZED, PLAYING, PAUSED, STOPPED, CONCLUDED, ERROR) come back through the
     * public callbacks.
     */
    private var _videoData: MutableStateFlow<VideoInfo?> = MutableStateFlow(null)
    val videoData: StateFlow<VideoInfo?> = _videoData.asStateFlow()

    /**
     * A non-null value asks the view to share; the view clears it through itemShared.
     */
    private var _shareData: MutableStateFlow<ShareInfo?> = MutableStateFlow(null)
    val shareData: StateFlow<ShareInfo?> = _shareData.asStateFlow()

    /**
     * Each entry's position equals its index, and hasPrevious and hasNext are derived from the
     * list bounds, which is why the list is rebuilt whenever an entry is removed.
     */
    private var items: MutableList<ItemInfo> = mutableListOf()
    /**
     * Stays -1 until the load finds the item whose id matches appSettings.currentItemId.
     */
    private var currentItemPosition: Int = -1

    /**
     * Only the first call loads data; a later call, for example after the view is recreated,
     * ignores its argument and just asks the player to reinitialize the current video at
     * videoCurrentTime.
     */
    fun configureVideoDescription(fromFavorites: Boolean) {
        if (this.fromFavorites == null) {
            this.fromFavorites = fromFavorites

            viewModelScope.launch {
                _loading.value = Loading(true)

                // A failed or still-loading settings result ends the load with UNEXPECTED_ERROR,
                // because everything after it depends on the current language and item ids.
                appSettings = loadAppSettings() ?: run {
                    _loading.value = Loading(false)
                    _message.value = Message(messageType = MessageType.UNEXPECTED_ERROR)
                    return@launch
                }

                // A missing language context is tolerated: the flow keeps its previous value and
                // the load continues.
                loadLanguageResources(appSettings.currentLanguageCode)?.let {
                    _languageResourcesContext.value = it
                }

                val itemList = mutableListOf<Item>()

                // In tour mode, items from all sections are concatenated in the order the sections
                // are returned, so an item's index runs across section boundaries.
                if (!fromFavorites) {
                    val currentTour = loadCurrentTour() ?: run {
                        _loading.value = Loading(false)
                        _message.value = Message(messageType = MessageType.UNEXPECTED_ERROR)
                        return@launch
                    }

                    val sections = loadSections(currentTour.id) ?: run {
                        _loading.value = Loading(false)
                        _message.value = Message(messageType = MessageType.UNEXPECTED_ERROR)
                        return@launch
                    }

                    // A single failing section aborts the whole load; items collected so far are
                    // discarded because the return leaves before items is filled.
                    sections.forEach { section ->
                        itemList.addAll(
                            loadItems(section.id) ?: run {
                                _loading.value = Loading(false)
                                _message.value = Message(messageType = MessageType.UNEXPECTED_ERROR)
                                return@launch
                            }
                        )
                    }
                } else {
                    itemList.addAll(
                        loadFavoriteItems() ?: run {
                            _loading.value = Loading(false)
                            _message.value = Message(messageType = MessageType.UNEXPECTED_ERROR)
                            return@launch
                        }
                    )
                }

                // position is the index in the combined list, while order keeps the item's own
                // position value. For three items, hasPrevious is false, true, true and hasNext is
                // true, true, false; a single item gets false for both.
                itemList.forEachIndexed { index, item ->
                    items.add(
                        ItemInfo(
                            id = item.id,
                            position = index,
                            order = item.position,
                            socialMediaImage = item.socialNetworksImage,
                            title = item.title,
                            subtitle = item.subtitle,
                            description = item.signLanguageVersionTextualDescription,
                            video = item.signLanguageVersionVideo,
                            isFavorite = item.isFavorite,
                            hasPrevious = index > 0, // If index > 0, means there are at least two items
                            hasNext = index < itemList.size - 1, // If index < size, means there are at least two items
                            sectionId = item.sectionId,
                            state = ItemState.CONFIGURE_ITEM
                        )
                    )

                    // If the stored id appears more than once, the last match wins.
                    if (appSettings.currentItemId == item.id)
                        currentItemPosition = index
                }

                // Requires the stored current item id to be among the loaded items; otherwise the
                // index is still -1 and this read throws IndexOutOfBoundsException.
                currentItem = items[currentItemPosition]
                _itemData.value = currentItem

                // A new fragment is created to provide the view with the image gallery container, which will be loaded with the images to be displayed
                _imageGalleryFragment.value = Fragment(fragmentType = FragmentType.CREATE_IMAGE_GALLERY)

                // On the first load videoCurrentTime is still 0, so the video is initialized from
                // the start.
                _videoData.value = VideoInfo(
                    state = VideoState.INITIALIZE,
                    video = currentItem.video,
                    currentTime = videoCurrentTime
                )

                _loading.value = Loading(false)
            }
        } else if (::currentItem.isInitialized) {
            // Skipped if the first load is still running or ended early, because currentItem is
            // then unset.
            _videoData.value = VideoInfo(
                state = VideoState.INITIALIZE,
                video = currentItem.video,
                currentTime = videoCurrentTime
            )
        }
    }

    /**
     * Method to navigate to MainActivity. Sets the state of [_navigate] to [NavigateTo.MAIN_ACTIVITY].
     */
    fun close() {
        _navigate.value = Navigate(navigateTo = NavigateTo.MAIN_ACTIVITY)
    }

    /**
     * Method to notify ([_textualDescriptionFragment]) that the textual description should be shown.
     * If the video is playing, pauses it before.
     */
    fun showTextualDescription() {
        // Only the reported PLAYING state triggers a pause; a video that has just been asked to
        // PLAY is not paused here.
        if (_videoData.value?.state == VideoState.PLAYING)
            pauseVideo()

        _textualDescriptionFragment.value = Fragment(fragmentType = FragmentType.TEXTUAL_DESCRIPTION)
    }

    /**
     * Method to notify ([_textualDescriptionFragment]) that the textual description should be hidden.
     */
    fun hideTextualDescription() {
        _textualDescriptionFragment.value = Fragment(fragmentType = FragmentType.UNKNOWN)
    }

    /**
     * Method to notify ([_nextItemFragment]) that the next item should be hidden.
     */
    fun hideNextItem() {
        _nextItemFragment.value = Fragment(fragmentType = FragmentType.UNKNOWN)
    }

    /**
     * Method to add/delete the current item as favorite.
     */
    fun updateFavoriteState() {
        // When the use case reports failure, nothing changes and no message is posted. On success,
        // the view sees state UPDATE_FAVORITE_STATE and is expected to call favoriteStateUpdated
        // afterwards.
        viewModelScope.launch {
            if (!currentItem.isFavorite) {
                if (addFavorite(currentItem.id)) {
                    // This builds a new instance that differs only in isFavorite and state, so the
                    // flow receives a distinct value.
                    val newCurrentItem = ItemInfo(
                        id = currentItem.id,
                        position = currentItem.position,
                        order = currentItem.order,
                        socialMediaImage = currentItem.socialMediaImage,
                        title = currentItem.title,
                        subtitle = currentItem.subtitle,
                        description = currentItem.description,
                        video = currentItem.video,
                        isFavorite = true,
                        hasPrevious = currentItem.hasPrevious,
                        hasNext = currentItem.hasNext,
                        sectionId = currentItem.sectionId,
                        state = ItemState.UPDATE_FAVORITE_STATE
                    )

                    // The list copy must change as well: in favorites mode, nextItem and
                    // previousItem read isFavorite to decide whether the item leaves the list, and
                    // navigating back reads the list entry.
                    items[currentItemPosition] = newCurrentItem
                    currentItem = newCurrentItem
                    _itemData.value = currentItem
                    _message.value = Message(
                        messageType = MessageType.ITEM_ADDED_TO_FAVORITES
                    )
                }
            } else {
                // Same flow as adding, with isFavorite cleared and the removal message.
                if (deleteFavorite(currentItem.id)) {
                    val newCurrentItem = ItemInfo(
                        id = currentItem.id,
                        position = currentItem.position,
                        order = currentItem.order,
                        socialMediaImage = currentItem.socialMediaImage,
                        title = currentItem.title,
                        subtitle = currentItem.subtitle,
                        description = currentItem.description,
                        video = currentItem.video,
                        isFavorite = false,
                        hasPrevious = currentItem.hasPrevious,
                        hasNext = currentItem.hasNext,
                        sectionId = currentItem.sectionId,
                        state = ItemState.UPDATE_FAVORITE_STATE
                    )

                    items[currentItemPosition] = newCurrentItem
                    currentItem = newCurrentItem
                    _itemData.value = currentItem
                    _message.value = Message(
                        messageType = MessageType.ITEM_REMOVED_FROM_FAVORITES
                    )
                }
            }
        }
    }

    /**
     * The share is offered only if the image path exists on disk. Playback is paused first if it
     * is playing, and the view clears shareData through itemShared.
     */
    fun shareItem() {
        viewModelScope.launch {
            if (File(currentItem.socialMediaImage).exists()) {
                if (_videoData.value?.state == VideoState.PLAYING)
                    pauseVideo()

                _shareData.value = ShareInfo(
                    file = File(currentItem.socialMediaImage),
                    description = currentItem.description
                )
            } else {
                _message.value = Message(
                    messageType = MessageType.UNABLE_TO_SHARE_ITEM_ERROR
                )
            }
        }
    }

    /**
     * The view confirms the expansion with imageGalleryExpanded.
     */
    fun expandImageGallery() {
        _imageGalleryFragment.value =
            Fragment(fragmentType = FragmentType.EXPAND_IMAGE_GALLERY)
    }

    /**
     * The view confirms the collapse with imageGalleryCollapsed.
     */
    fun collapseImageGallery() {
        _imageGalleryFragment.value =
            Fragment(fragmentType = FragmentType.COLLAPSE_IMAGE_GALLERY)
    }

    /**
     * This hides any next-item prompt and stops the video before moving on. In favorites mode, an
     * item that was un-favorited is dropped, so the following item slides into the same index. For
     * favorites [A, B, C] with B un-favorited at index 1, the list becomes [A, C] and index 1
     * selects C, which has hasPrevious true and hasNext false.
     */
    fun nextItem() {
        viewModelScope.launch {
            hideNextItem()
            stopVideo()

            // The force-unwrap requires configureVideoDescription to have been called.
            if (fromFavorites!!) {
                if (!currentItem.isFavorite) {
                    items.removeAt(currentItemPosition)

                    val newItems = mutableListOf<ItemInfo>()

                    // Renumbers the remaining entries and recomputes their neighbour flags while
                    // keeping each entry's state.
                    items.forEachIndexed { index, item ->
                        newItems.add(
                            ItemInfo(
                                id = item.id,
                                position = index,
                                order = item.order,
                                socialMediaImage = item.socialMediaImage,
                                title = item.title,
                                subtitle = item.subtitle,
                                description = item.description,
                                video = item.video,
                                isFavorite = item.isFavorite,
                                hasPrevious = index > 0, // If index > 0, means there are at least two items
                                hasNext = index < items.size - 1, // If index is less than size, means there are at least two items
                                sectionId = item.sectionId,
                                state = item.state
                            )
                        )
                    }

                    items.clear()
                    items.addAll(newItems)

                    // The position is unchanged because removing the entry already put the next
                    // item at this index.
                    setCurrentItem(currentItemPosition)
                } else {
                    // Relies on hasNext being true; past the last item the index would be out of
                    // range.
                    setCurrentItem(currentItemPosition + 1)
                }
            } else {
                // Tour items are never removed, so this simply advances by one.
                setCurrentItem(currentItemPosition + 1)
            }
        }
    }

    /**
     * This mirrors nextItem's removal in favorites mode but does not hide the next-item prompt.
     * Index minus one still points at the previous item after a removal: in [A, B, C] with B
     * un-favorited, the list becomes [A, C] and index 0 selects A.
     */
    fun previousItem() {
        viewModelScope.launch {
            stopVideo()

            if (fromFavorites!!) {
                if (!currentItem.isFavorite) {
                    items.removeAt(currentItemPosition)

                    val newItems = mutableListOf<ItemInfo>()

                    items.forEachIndexed { index, item ->
                        newItems.add(
                            ItemInfo(
                                id = item.id,
                                position = index,
                                order = item.order,
                                socialMediaImage = item.socialMediaImage,
                                title = item.title,
                                subtitle = item.subtitle,
                                description = item.description,
                                video = item.video,
                                isFavorite = item.isFavorite,
                                hasPrevious = index > 0, // If index > 0, means there are at least two items
                                hasNext = index < items.size - 1, // If index is less than size, means there are at least two items
                                sectionId = item.sectionId,
                                state = item.state
                            )
                        )
                    }

                    items.clear()
                    items.addAll(newItems)
                }
            }

            // Relies on hasPrevious being true; at index 0 this would be -1.
            setCurrentItem(currentItemPosition - 1)
        }
    }

    /**
     * Runs in its own coroutine, so the caller's coroutine continues before these updates happen.
     * It persists the new current item, publishes it and restarts the gallery and the video for
     * it.
     */
    private fun setCurrentItem(position: Int) {
        viewModelScope.launch {
            currentItemPosition = position
            currentItem = items[currentItemPosition]

            // Every field is copied unchanged except currentSectionId and currentItemId, which
            // point at the new item.
            val newAppSettings = AppSettings(
                filesDir = appSettings.filesDir,
                installedFromPlayStore = appSettings.installedFromPlayStore,
                statisticsEnabled = appSettings.statisticsEnabled,
                detectionEnabled = appSettings.detectionEnabled,
                deviceLanguageCode = appSettings.deviceLanguageCode,
                initialLanguageId = appSettings.initialLanguageId,
                initialLanguageCode = appSettings.initialLanguageCode,
                statisticsWorkerId = appSettings.statisticsWorkerId,
                statisticsWorkerEnabled = appSettings.statisticsWorkerEnabled,
                fontSizeId = appSettings.fontSizeId,
                currentUserId = appSettings.currentUserId,
                currentLanguageId = appSettings.currentLanguageId,
                currentLanguageCode = appSettings.currentLanguageCode,
                currentVersionId = appSettings.currentVersionId,
                currentVersionCode = appSettings.currentVersionCode,
                currentOrganizationId = appSettings.currentOrganizationId,
                currentTourId = appSettings.currentTourId,
                currentSectionId = currentItem.sectionId,
                currentItemId = currentItem.id
            )

            // If persisting fails, the in-memory settings still take the new values, so the screen
            // keeps working even though the stored item was not updated.
            updateAppSettings(newAppSettings)?.let {
                appSettings = it
            } ?: run {
                appSettings = newAppSettings
            }

            _itemData.value = currentItem

            // A new fragment is reset and then hidden to provide the view with the image gallery container,
            // which will be loaded with the images to be displayed
            _imageGalleryFragment.value = Fragment(fragmentType = FragmentType.UNKNOWN)
            // The view answers HIDE with imageGalleryHidden, which requests DESTROY; the view then
            // answers with imageGalleryDestroyed, which requests CREATE, rebuilding the gallery
            // for the new item.
            _imageGalleryFragment.value = Fragment(fragmentType = FragmentType.HIDE_IMAGE_GALLERY)

            // videoCurrentTime is reset here, so each item's video starts from 0.
            videoCurrentTime = 0
            // The player is asked to load the new item's video from position 0.
            _videoData.value = VideoInfo(
                state = VideoState.INITIALIZE,
                video = currentItem.video,
                currentTime = videoCurrentTime
            )
        }
    }

    /**
     * No prompt is shown on the last item: with three items at index 2, 3 < 3 is false and nothing
     * is emitted.
     */
    private fun showNextItem() {
        if (currentItemPosition + 1 < items.size)
            _nextItemFragment.value = Fragment(
                fragmentType = FragmentType.NEXT_ITEM,
                nextItemId = items[currentItemPosition + 1].id
            )
    }

    /**
     * Works from the time passed in, not from videoCurrentTime, and leaves videoCurrentTime alone
     * until the view reports back. For example, 10000 becomes 12000.
     */
    fun skipForward(currentTime: Int) {
        _videoData.value = VideoInfo(
            state = VideoState.SKIP_CURRENT_TIME,
            video = currentItem.video,
            currentTime = currentTime + SKIP_FORWARD
        )
    }

    /**
     * No lower bound is applied here: 8000 becomes 3000, and 3000 becomes -2000.
     */
    fun skipBack(currentTime: Int) {
        _videoData.value = VideoInfo(
            state = VideoState.SKIP_CURRENT_TIME,
            video = currentItem.video,
            currentTime = currentTime - SKIP_BACK
        )
    }

    /**
     * Method to notify ([_videoData]) that the video has been prepared and is ready to start playing.
     */
    fun videoInitialized() {
        // This and the following state methods all send the current video and videoCurrentTime, so
        // the player always gets a resumable position with each state.
        _videoData.value = VideoInfo(
            state = VideoState.INITIALIZED,
            video = currentItem.video,
            currentTime = videoCurrentTime
        )
    }

    /**
     * Method to notify ([_videoData]) that the video should be played.
     */
    fun playVideo() {
        _videoData.value = VideoInfo(
            state = VideoState.PLAY,
            video = currentItem.video,
            currentTime = videoCurrentTime
        )
    }

    /**
     * Method to notify ([_videoData]) that the video is playing.
     */
    fun videoPlaying() {
        _videoData.value = VideoInfo(
            state = VideoState.PLAYING,
            video = currentItem.video,
            currentTime = videoCurrentTime
        )
    }

    /**
     * Method to notify ([_videoData]) that the video should pause.
     */
    fun pauseVideo() {
        _videoData.value = VideoInfo(
            state = VideoState.PAUSE,
            video = currentItem.video,
            currentTime = videoCurrentTime
        )
    }

    /**
     * Method to notify ([_videoData]) that the video has been paused.
     */
    fun videoPaused() {
        _videoData.value = VideoInfo(
            state = VideoState.PAUSED,
            video = currentItem.video,
            currentTime = videoCurrentTime
        )
    }

    /**
     * Method to notify ([_videoData]) that the video should stop.
     */
    fun stopVideo() {
        _videoData.value = VideoInfo(
            state = VideoState.STOP,
            video = currentItem.video,
            currentTime = videoCurrentTime
        )
    }

    /**
     * Method to notify ([_videoData]) that the video has been stopped.
     */
    fun videoStopped() {
        _videoData.value = VideoInfo(
            state = VideoState.STOPPED,
            video = currentItem.video,
            currentTime = videoCurrentTime
        )
    }

    /**
     * Method to notify ([_videoData]) that the video has concluded.
     */
    fun videoConcluded() {
        _videoData.value = VideoInfo(
            state = VideoState.CONCLUDED,
            video = currentItem.video,
            currentTime = videoCurrentTime
        )

        // Once the video ends, the view is offered the next item, if there is one.
        showNextItem()
    }

    /**
     * Method to notify ([_videoData]) and ([_message]) that an error occurred during the video playback.
     */
    fun videoError() {
        _videoData.value = VideoInfo(
            state = VideoState.ERROR,
            video = currentItem.video,
            currentTime = videoCurrentTime
        )

        // Sets the error message after the ERROR state, so the view learns of the failure through
        // both flows.
        _message.value = Message(
            messageType = MessageType.VIDEO_ERROR
        )
    }

    /**
     * Storing the time here is what later state emissions and reconfiguration resume from; the
     * emitted value carries the reported time, and the view is expected to follow up with
     * currentTimeUpdated.
     */
    fun updateVideoCurrentTime(currentTime: Int) {
        videoCurrentTime = currentTime
        _videoData.value = VideoInfo(
            state = VideoState.CURRENT_TIME_CHANGED,
            video = currentItem.video,
            currentTime = currentTime
        )
    }

    /**
     * After updateFavoriteState, the list entry and currentItem are the same instance, so both
     * assignments reset one object in place. Any later emission of this item then reads as a plain
     * configure, not a favorite change.
     */
    fun favoriteStateUpdated() {
        items[currentItemPosition].state = ItemState.CONFIGURE_ITEM
        currentItem.state = ItemState.CONFIGURE_ITEM
        _itemData.value = currentItem
    }

    /**
     * Clearing the value makes the request one-shot, so it is not shared again.
     */
    fun itemShared() {
        _shareData.value = null
    }

    /**
     * Playback is paused first if it is playing. The held Fragment is then changed in place
     * without assigning a new value, so observers are not re-notified, but the next reader of
     * imageGalleryFragment.value sees CREATE_IMAGE_GALLERY.
     */
    fun imageGalleryExpanded() {
        if (_videoData.value?.state == VideoState.PLAYING)
            pauseVideo()

        _imageGalleryFragment.value.fragmentType = FragmentType.CREATE_IMAGE_GALLERY
    }

    /**
     * As with expansion, the held Fragment is changed in place rather than a new value being
     * emitted.
     */
    fun imageGalleryCollapsed() {
        _imageGalleryFragment.value.fragmentType = FragmentType.CREATE_IMAGE_GALLERY
    }

    /**
     * This is the second step of the hide, destroy and create cycle that setCurrentItem starts.
     */
    fun imageGalleryHidden() {
        _imageGalleryFragment.value = Fragment(fragmentType = FragmentType.DESTROY_IMAGE_GALLERY)
    }

    /**
     * The last step of the cycle asks the view to build a fresh gallery for the current item.
     */
    fun imageGalleryDestroyed() {
        _imageGalleryFragment.value = Fragment(fragmentType = FragmentType.CREATE_IMAGE_GALLERY)
    }

    /**
     * Sets the state of the current [_videoData] value to [VideoState.PLAYING] in place,
     * after the video's current time has been updated.
     */
    fun currentTimeUpdated() {
        _videoData.value?.state = VideoState.PLAYING
    }

    /**
     * Sets the state of [_message] to [MessageType.UNKNOWN] by assigning it a new value.
     */
    fun messageDisplayed() {
        _message.value = Message(messageType = MessageType.UNKNOWN)
    }

    /**
     * Sets the state of [_message] to [MessageType.UNKNOWN] and the state of [_navigate]
     * to [NavigateTo.MAIN_ACTIVITY].
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(navigateTo = NavigateTo.MAIN_ACTIVITY)
    }

    /**
     * Sets the state of [_navigate] to [NavigateTo.UNKNOWN] by assigning it a new value.
     */
    fun navigationCompleted() {
        _navigate.value = Navigate(navigateTo = NavigateTo.UNKNOWN)
    }

    /**
     * Fetches application settings.
     */
    private suspend fun loadAppSettings(): AppSettings? {
        // Like every loader below, a Loading result is treated the same as an Error, so callers
        // only need to handle null.
        return when (val result = getAppSettingsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Updates application settings and returns the updated [AppSettings].
     */
    private suspend fun updateAppSettings(appSettings: AppSettings): AppSettings? {
        // A null result makes setCurrentItem keep the settings it built locally.
        return when (val result = updateAppSettingsUseCase(appSettings)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Retrieves the language resources context based on the specified language code.
     */
    private fun loadLanguageResources(languageCode: String): Context? {
        // Unlike the other helpers this is not suspending, so the use case is called synchronously
        // within the load.
        return when (val result = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Fetches the currently selected tour.
     */
    private suspend fun loadCurrentTour(): Tour? {
        return when (val result = getCurrentTourUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Fetches sections of the specified tour.
     */
    private suspend fun loadSections(tourId: Long): List<Section>? {
        // An empty section list is a success and simply yields no items.
        return when (val result = getSectionsUseCase(tourId)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Fetches items that belong to the specified section.
     */
    private suspend fun loadItems(sectionId: Long): List<Item>? {
        // An empty list adds nothing to the combined list and does not count as a failure.
        return when (val result = getItemsUseCase(sectionId)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Fetches all favorite items.
     */
    private suspend fun loadFavoriteItems(): List<Item>? {
        // Used only when the screen was opened from favorites.
        return when (val result = getFavoriteItemsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }
    }

    /**
     * Adds item to the favorites. Uses the item's unique identifier.
     */
    private suspend fun addFavorite(itemId: Long): Boolean {
        // A Success carries a Boolean that is returned as is, so Success(false) is also treated as
        // failure by updateFavoriteState.
        return when (val result = addFavoriteUseCase(itemId)) {
            is DomainResult.Loading -> false
            is DomainResult.Success -> result.data
            is DomainResult.Error -> false
        }
    }

    /**
     * Deletes item from favorites. Uses the item's unique identifier.
     */
    private suspend fun deleteFavorite(itemId: Long): Boolean {
        // As with adding, only Success(true) lets the favorite state change.
        return when (val result = deleteFavoriteUseCase(itemId)) {
            is DomainResult.Loading -> false
            is DomainResult.Success -> result.data
            is DomainResult.Error -> false
        }
    }
}

/**
 * Subtracted from the reported time in skipBack.
 */
private const val SKIP_BACK = 5000
/**
 * Added to the reported time in skipForward.
 */
private const val SKIP_FORWARD = 2000
