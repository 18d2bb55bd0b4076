/*
 * Backs a screen that lists the items of the current tour and records which item the user picks.
 * On creation it loads the app settings and a language-resources Context. refreshItems fetches the
 * current tour, then its sections, then each section's items in turn, and publishes them as one
 * flattened list. itemSelected writes the chosen item's section and id into the settings and
 * requests navigation to MAIN_ACTIVITY. The view reads StateFlows for loading, messages,
 * navigation, the language context and the list, and answers requests through navigationCompleted
 * or unexpectedErrorMessageAccepted; any failed load posts UNEXPECTED_ERROR and ends the
 * operation.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.model.Section
import com.zalnobex.domain.model.Tour
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentTourUseCase
import com.zalnobex.domain.use_case.GetItemsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetSectionsUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.ItemInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.NavigateTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Each use case is called through its invoke operator and returns a DomainResult, which the
 * private helpers at the end reduce to a value or null.
 */
class ListItemsViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentTourUseCase: GetCurrentTourUseCase,
    private val getSectionsUseCase: GetSectionsUseCase,
    private val getItemsUseCase: GetItemsUseCase
) : ViewModel() {

    /**
     * Set by init after settings load succeeds, or by itemSelected if it is still unset when an
     * item is chosen; itemSelected reads it.
     */
    private lateinit var appSettings: AppSettings

    /**
     * Each state is changed by assigning a new object to value, and the read-only views expose it
     * without letting the view write to it.
     */
    private val _loading = MutableStateFlow(Loading(false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()
    private val _message = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()
    private val _navigate = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()

    /**
     * Stays null until init loads resources for the current language code; a failed load leaves it
     * null and posts no message.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext = _languageResourcesContext.asStateFlow()

    /**
     * Null until the first refresh that completes; a refresh that finds no sections, or only empty
     * ones, publishes an empty list rather than null.
     */
    private val _itemsData = MutableStateFlow<List<ItemInfo>?>(null)
    val itemsData = _itemsData.asStateFlow()

    /**
     * itemSelected indexes this buffer by its position argument, so positions follow the order
     * built by the last completed refresh.
     */
    private val items = mutableListOf<ItemInfo>()

    init {
        viewModelScope.launch {
            _loading.value = Loading(true)
            val settings = loadAppSettings()
            // Without settings the error is posted and appSettings stays uninitialized, which
            // itemSelected checks for before using it.
            if (settings == null) {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            appSettings = settings
            // The language code is read from the settings just stored, so this lookup has to
            // follow the assignment above.
            loadLanguageResources(appSettings.currentLanguageCode)?.let {
                _languageResourcesContext.value = it
            }
        }
    }

    fun refreshItems() {
        viewModelScope.launch {
            _loading.value = Loading(true)
            // The buffer keeps the previous list while a refresh is running or after one has
            // failed; it is replaced only once the new list is complete.
            val tour = loadCurrentTour()
            if (tour == null) {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            // Items are then fetched one section at a time, in the order the sections were
            // returned for this tour's id.
            val sections = loadSections(tour.id)
            if (sections == null) {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            val allItems = mutableListOf<Item>()
            sections.forEach { section ->
                val sectionItems = loadItems(section.id)
                // One failing section aborts the whole refresh and drops the items already
                // gathered from earlier sections, so a partial list is never published.
                if (sectionItems == null) {
                    _loading.value = Loading(false)
                    _message.value = Message(MessageType.UNEXPECTED_ERROR)
                    return@launch
                }
                allItems.addAll(sectionItems)
            }
            items.clear()
            // order is the index in the flattened list, counted across sections: with sections of
            // 3 and 2 items, the second section's items get orders 3 and 4, while position keeps
            // the item's own value.
            allItems.forEachIndexed { index, item ->
                items.add(
                    ItemInfo(
                        id = item.id,
                        order = index,
                        position = item.position,
                        color = item.color,
                        image = item.listImage,
                        title = item.title,
                        subtitle = item.subtitle,
                        sectionId = item.sectionId,
                        concluded = item.isConcluded
                    )
                )
            }
            // Publishing a copy keeps the emitted list apart from the buffer, which the next
            // refresh clears and refills.
            _itemsData.value = items.toMutableList()
            _loading.value = Loading(false)
        }
    }

    fun itemSelected(id: Long, position: Int) {
        viewModelScope.launch {
            // appSettings is unset if init's load failed or has not finished yet; a second load is
            // tried here, and a failure posts the error without navigating.
            if (!::appSettings.isInitialized) {
                appSettings = loadAppSettings() ?: run {
                    _message.value = Message(MessageType.UNEXPECTED_ERROR)
                    return@launch
                }
            }
            // position must be a valid index into the buffer from the last completed refresh;
            // every setting is copied except the current section and item, which come from that
            // entry.
            val localAppSettings = with(items[position]) {
                AppSettings(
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
                    currentSectionId = sectionId,
                    currentItemId = this.id
                )
            }
            // If the update fails, the local copy is still kept and navigation still happens, so
            // this ViewModel uses the choice even when it was not stored.
            appSettings = updateAppSettings(localAppSettings) ?: localAppSettings
            _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
        }
    }

    /**
     * Called once the view has shown the error: clears the message and asks the view to close the
     * application.
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }

    /**
     * A StateFlow hands its current value to each new collector, so resetting to UNKNOWN keeps a
     * handled request from being acted on again.
     */
    fun navigationCompleted() {
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    /**
     * Loading and Error both map to null, so callers treat a result that is still loading the same
     * as a failure.
     */
    private suspend fun loadAppSettings(): AppSettings? =
        when (val result = getAppSettingsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }

    /**
     * Gives back the settings returned by the use case, or null when the update did not succeed,
     * in which case itemSelected falls back to its local copy.
     */
    private suspend fun updateAppSettings(appSettings: AppSettings): AppSettings? =
        when (val result = updateAppSettingsUseCase(appSettings)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }

    /**
     * Unlike the other helpers this is not a suspend function, so init calls the use case directly
     * inside its coroutine.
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

    private suspend fun loadCurrentTour(): Tour? =
        when (val result = getCurrentTourUseCase()) {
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
     * An empty list counts as success and stays distinct from the null that refreshItems treats as
     * failure.
     */
    private suspend fun loadSections(tourId: Long): List<Section>? =
        when (val result = getSectionsUseCase(tourId)) {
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

    private suspend fun loadItems(sectionId: Long): List<Item>? =
        when (val result = getItemsUseCase(sectionId)) {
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
