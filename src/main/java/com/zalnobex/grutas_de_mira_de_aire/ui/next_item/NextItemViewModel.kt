/*
 * Loads the app settings, a language-specific resources context and one item through domain use
 * cases, and exposes loading, message, navigation, context and item state as StateFlows for a
 * screen to collect. The init coroutine fetches the settings and then the context, and
 * configureNextItem fetches the item in a second coroutine. A failed settings or item load clears
 * loading and posts an unexpected-error message, and accepting that message requests a close.
 * Navigation and message values stay set until the screen resets them through navigationCompleted
 * or unexpectedErrorMessageAccepted.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.Item
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetItemUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model.ItemInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model.NavigateTo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NextItemViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getItemUseCase: GetItemUseCase
): ViewModel() {

    private val _loading = MutableStateFlow(Loading(false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()
    private val _message = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()
    private val _navigate = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()
    private val _itemData = MutableStateFlow<ItemInfo?>(null)
    val itemData: StateFlow<ItemInfo?> = _itemData.asStateFlow()

    private lateinit var appSettings: AppSettings
    private lateinit var item: ItemInfo
    /**
     * Zero means no item has been requested yet, and configureNextItem uses it as its guard.
     */
    private var itemId: Long = 0

    init {
        viewModelScope.launch {
            _loading.value = Loading(true)
            // On success, loading is left true here; only the item load in configureNextItem
            // clears it.
            appSettings = loadAppSettings() ?: run {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            // A failed context load is silent: the flow stays null and no message is posted.
            loadLanguageResources(appSettings.currentLanguageCode)?.let {
                _languageResourcesContext.value = it
            }
        }
    }

    fun configureNextItem(itemId: Long){
        // Only the first call with a nonzero id starts a load, and later calls do nothing. A call
        // with 0 leaves the guard open.
        if(this.itemId == 0L) {
            this.itemId = itemId
            viewModelScope.launch {
                val itemData = loadItem(itemId) ?: run {
                    _loading.value = Loading(false)
                    _message.value = Message(MessageType.UNEXPECTED_ERROR)
                    return@launch
                }
                // Copies seven fields from the domain item into the UI model in constructor order.
                item = ItemInfo(itemData.id, itemData.position, itemData.color, itemData.listImage, itemData.title, itemData.subtitle, itemData.sectionId)
                _itemData.value = item
                _loading.value = Loading(false)
            }
        }
    }

    fun startNextItemDescription(){
        _navigate.value = Navigate(NavigateTo.NEXT_ITEM_DESCRIPTION)
    }

    fun unexpectedErrorMessageAccepted(){
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE)
    }

    fun navigationCompleted(){
        // A StateFlow replays its current value to new collectors, so this reset keeps a finished
        // navigation from firing again.
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    private suspend fun loadAppSettings(): AppSettings?{
        // Loading and Error both become null, so callers treat an unfinished result the same as a
        // failure.
        return when(val result = getAppSettingsUseCase()) {
            is DomainResult.Loading -> null
            is DomainResult.Error -> null
            is DomainResult.Success -> result.data
        }
    }

    private fun loadLanguageResources(languageCode: String): Context?{
        return when(val result = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Loading -> null
            is DomainResult.Error -> null
            is DomainResult.Success -> result.data
        }
    }

    private suspend fun loadItem(itemId: Long): Item?{
        return when(val result = getItemUseCase(itemId)) {
            is DomainResult.Loading -> null
            is DomainResult.Error -> null
            is DomainResult.Success -> result.data
        }
    }
}
