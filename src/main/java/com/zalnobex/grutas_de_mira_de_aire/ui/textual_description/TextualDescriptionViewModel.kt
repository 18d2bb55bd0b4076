/*
 * Holds the state for a screen that shows one item's textual description, exposed as read-only
 * state flows. On creation a coroutine loads the app settings, then a language-specific Context,
 * then the current item. It picks the description text for the current version and a dimension
 * resource for the font size, then publishes the result. changeFontSize works only after that load
 * succeeds: it moves to the next font size, stores the settings and republishes the item. Messages
 * and navigation are one-shot signals that the UI clears through unexpectedErrorMessageAccepted
 * and navigationCompleted.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.textual_description

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetItemUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.util.EXTRA_LARGE_FONT_SIZE
import com.zalnobex.grutas_de_mira_de_aire.application.util.LARGE_FONT_SIZE
import com.zalnobex.grutas_de_mira_de_aire.application.util.NORMAL_FONT_SIZE
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model.ItemInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model.NavigateTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TextualDescriptionViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getItemUseCase: GetItemUseCase
) : ViewModel() {

    /**
     * Set only when settings load in init; changeFontSize checks isInitialized before reading it.
     */
    private lateinit var appSettings: AppSettings
    /**
     * Assigned only in init; changeFontSize reads its fields but never reassigns it.
     */
    private lateinit var item: ItemInfo

    /**
     * Stays true while init runs, and every init path sets it back to false.
     */
    private val _loading = MutableStateFlow(Loading(false))
    val loading = _loading.asStateFlow()

    /**
     * The default Message and MessageType.UNKNOWN both stand for no pending message.
     */
    private val _message = MutableStateFlow(Message())
    val message = _message.asStateFlow()

    private val _navigate = MutableStateFlow(Navigate())
    val navigate = _navigate.asStateFlow()

    /**
     * Stays null if the language resources fail to load.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext = _languageResourcesContext.asStateFlow()

    /**
     * Null until init builds the item; later replaced by each font size change.
     */
    private val _itemData = MutableStateFlow<ItemInfo?>(null)
    val itemData = _itemData.asStateFlow()

    init {
        viewModelScope.launch {
            _loading.value = Loading(true)
            // A null result means the settings request gave Loading or Error, and the branch that
            // reports an unexpected error runs.
            loadAppSettings()?.let { appSettings ->
                this@TextualDescriptionViewModel.appSettings = appSettings
                // A null Context is skipped without raising an error, so the item still loads.
                loadLanguageResources(appSettings.currentLanguageCode).also { context ->
                    context?.let { _languageResourcesContext.value = it }
                }
                loadCurrentItem(appSettings.currentItemId)?.let { item ->
                    val description = when (appSettings.currentVersionId) {
                        1L -> item.generalVersionTextualDescription
                        2L -> item.audioDescriptionVersionTextualDescription
                        3L -> item.signLanguageVersionTextualDescription
                        4L -> item.childishVersionTextualDescription
                        else -> ""
                    }
                    // Yields a dimension resource id rather than a size value; any id other than
                    // extra large or large uses the normal size.
                    val descriptionTextSize = when (appSettings.fontSizeId) {
                        EXTRA_LARGE_FONT_SIZE -> R.dimen.extra_large_size
                        LARGE_FONT_SIZE -> R.dimen.large_size
                        else -> R.dimen.normal_size
                    }
                    // The field is set before publishing so that changeFontSize can copy it later.
                    this@TextualDescriptionViewModel.item = ItemInfo(
                        item.id,
                        item.position,
                        item.title,
                        item.subtitle,
                        description,
                        descriptionTextSize
                    )
                    _itemData.value = this@TextualDescriptionViewModel.item
                    _loading.value = Loading(false)
                } ?: run {
                    _loading.value = Loading(false)
                    _message.value = Message(MessageType.UNEXPECTED_ERROR)
                }
            } ?: run {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
            }
        }
    }

    /**
     * Cycles the font size 1 → 2 → 3 → 1; an unknown id restarts at 1. Does nothing until init has
     * loaded the settings and item.
     */
    fun changeFontSize() {
        if (!::appSettings.isInitialized || !::item.isInitialized) return
        viewModelScope.launch {
            // For example, a current id of LARGE_FONT_SIZE gives the pair EXTRA_LARGE_FONT_SIZE
            // and R.dimen.extra_large_size.
            val (fontSizeId, descriptionTextSize) = when (appSettings.fontSizeId) {
                NORMAL_FONT_SIZE -> LARGE_FONT_SIZE to R.dimen.large_size
                LARGE_FONT_SIZE -> EXTRA_LARGE_FONT_SIZE to R.dimen.extra_large_size
                else -> NORMAL_FONT_SIZE to R.dimen.normal_size
            }
            // Inside with, the local fontSizeId from the destructuring shadows the receiver's
            // property, so the copy carries the new id while every other field keeps its current
            // value.
            val settings = with(appSettings) {
                AppSettings(
                    filesDir,
                    installedFromPlayStore,
                    statisticsEnabled,
                    detectionEnabled,
                    deviceLanguageCode,
                    initialLanguageId,
                    initialLanguageCode,
                    statisticsWorkerId,
                    statisticsWorkerEnabled,
                    fontSizeId,
                    currentUserId,
                    currentLanguageId,
                    currentLanguageCode,
                    currentVersionId,
                    currentVersionCode,
                    currentOrganizationId,
                    currentTourId,
                    currentSectionId,
                    currentItemId
                )
            }
            // Keep the locally built settings if the update fails
            this@TextualDescriptionViewModel.appSettings = updateAppSettings(settings) ?: settings
            // Only the text size changes; id, title, subtitle and description come from the item
            // built in init.
            val newItem = ItemInfo(
                item.id,
                item.order,
                item.title,
                item.subtitle,
                item.description,
                descriptionTextSize
            )
            _itemData.value = newItem
        }
    }

    /**
     * Clears the message so it is not shown again, then requests navigation to the main activity.
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    /**
     * Asks the UI to collapse this screen.
     */
    fun collapse() {
        _navigate.value = Navigate(NavigateTo.COLLAPSE)
    }

    /**
     * A StateFlow replays its latest value, so resetting it keeps a new collector from repeating
     * the same navigation.
     */
    fun navigationCompleted() {
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    /**
     * Loading and Error both map to null, which callers treat as failure.
     */
    private suspend fun loadAppSettings() =
        when (val result = getAppSettingsUseCase.invoke()) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
        }

    /**
     * Returns the stored settings on Success, or null on Loading or Error.
     */
    private suspend fun updateAppSettings(
        appSettings: AppSettings
    ) = when (val result = updateAppSettingsUseCase.invoke(appSettings)) {
        is DomainResult.Loading -> null
        is DomainResult.Success -> result.data
        is DomainResult.Error -> null
    }

    /**
     * Not a suspend function. On Success it returns the Context whose resources match the given
     * language code.
     */
    private fun loadLanguageResources(languageCode: String) =
        when (val resources = getLanguageResourcesUseCase.invoke(languageCode)) {
            is DomainResult.Loading -> null
            is DomainResult.Success -> resources.data
            is DomainResult.Error -> null
        }

    /**
     * Returns the item for the id on Success, or null otherwise, which init reports as an
     * unexpected error.
     */
    private suspend fun loadCurrentItem(
        itemId: Long
    ) = when (val result = getItemUseCase.invoke(itemId)) {
        is DomainResult.Error -> null
        is DomainResult.Loading -> null
        is DomainResult.Success -> result.data
    }
}
