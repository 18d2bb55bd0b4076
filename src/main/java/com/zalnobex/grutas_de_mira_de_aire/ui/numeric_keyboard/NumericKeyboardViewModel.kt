/*
 * Builds the numeric keypad screen's state: on creation it loads the settings, a language-specific
 * Context, the current tour, every section of that tour and every item of those sections, then
 * keeps the items as ItemInfo entries sorted by position. When a number is typed, numberSelected
 * looks for an entry whose order matches it, stores that item's section and id in the settings,
 * and asks for navigation; otherwise it posts an out-of-range message. The UI observes four
 * StateFlows and must call the matching acknowledgement methods afterwards, because message and
 * navigate stay set until reset. Items are added only after appSettings is assigned, so any
 * matched number finds the settings present.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard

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
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model.ItemInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model.NavigateTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NumericKeyboardViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentTourUseCase: GetCurrentTourUseCase,
    private val getSectionsUseCase: GetSectionsUseCase,
    private val getItemsUseCase: GetItemsUseCase,
) : ViewModel() {
    /**
     * Assigned once by the init load, then replaced after every successful match in
     * numberSelected.
     */
    private lateinit var appSettings: AppSettings
    /**
     * These two bounds go into the ITEM_NOT_FOUND message. Orders are list indexes, so 12 items
     * give 0 to 11; both stay 0 when nothing loaded.
     */
    private var firstItemOrder = 0
    private var lastItemOrder = 0

    /**
     * True only while the init coroutine runs its chain of loads.
     */
    private val _loading = MutableStateFlow(Loading(isLoading = false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()
    private val _message = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()
    /**
     * Works as a one-shot signal: it holds a destination until navigationCompleted resets it to
     * UNKNOWN.
     */
    private val _navigate = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()
    /**
     * Null until language resources load, and it stays null if that load fails, without stopping
     * the rest of the chain.
     */
    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()

    /**
     * Filled once by init in sorted order, where each entry's order equals its index.
     */
    private val items = mutableListOf<ItemInfo>()

    init {
        viewModelScope.launch {
            _loading.value = Loading(true)

            // Cargar AppSettings
            val loadedSettings = loadAppSettings() ?: run {
                // Each fatal step ends the coroutine with loading cleared and UNEXPECTED_ERROR
                // posted; items is still empty at that point, so later numbers only produce
                // ITEM_NOT_FOUND.
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }
            // Asignar appSettings
            appSettings = loadedSettings

            // Cargar recursos de idioma con el código de idioma actual
            val languageResourcesContext =
                loadLanguageResources(appSettings.currentLanguageCode)
            // Unlike settings, tour, sections and items, a missing language Context is not treated
            // as an error.
            languageResourcesContext?.let {
                _languageResourcesContext.value = it
            }

            // Cargar el tour actual
            val thisTour = loadCurrentTour() ?: run {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            // Cargar todas las secciones del tour actual
            val thisSections = loadSections(thisTour.id) ?: run {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            // Cargar y acumular todos los items de las secciones
            val thisItems = mutableListOf<Item>()
            // A failure loading any one section aborts the whole load, discarding the items
            // already gathered from earlier sections.
            for (section in thisSections) {
                loadItems(section.id)?.let {
                    thisItems.addAll(it)
                } ?: run {
                    _loading.value = Loading(false)
                    _message.value = Message(MessageType.UNEXPECTED_ERROR)
                    return@launch
                }
            }

            // Ordenar items según posición independiente de la sección a la que pertenezcan
            thisItems.sortBy { it.position }

            // Escribir en items los items ordenados
            thisItems.forEachIndexed { index, item ->
                items.add(
                    ItemInfo(
                        id = item.id,
                        order = index,
                        position = item.position,    // 👈 preservamos la position
                        image = item.listImage,   // 👈 preservamos la imagen
                        title = item.title,
                        subtitle = item.subtitle,
                        sectionId = item.sectionId
                    )
                )
            }

            // Calcular número inicial y final según número de items
            when (items.size) {
                // The empty case must be handled apart, because first() and last() throw on an
                // empty list; the other two branches reach the same result as the general rule.
                0 -> {
                    firstItemOrder = 0
                    lastItemOrder = 0
                }
                1 -> {
                    firstItemOrder = items.first().order
                    lastItemOrder = firstItemOrder
                }
                else -> {
                    firstItemOrder = items.first().order
                    lastItemOrder = items.last().order
                }
            }

            // Reached only when every fatal load succeeded.
            _loading.value = Loading(false)
        }
    }


    /**
     * The typed number is matched against order, the zero-based index, not against the item's
     * position: typing 0 selects the lowest-position item.
     */
    fun numberSelected(number: Int) {
        viewModelScope.launch {
            // The AppSettings constructor is filled by position, so the argument order must match
            // its parameters; only the last two values differ, becoming the current section and
            // item.
            items.find { it.order == number }?.let { item ->
                // Actualizar settings con el nuevo item (sección e item actuales)
                val settingsToUpdate = AppSettings(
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
                    item.sectionId,
                    item.id
                )

                // Guardar cambios y usar el resultado si no es null
                updateAppSettings(settingsToUpdate)?.let { updatedSettings ->
                    appSettings = updatedSettings
                } ?: run {
                    // Si la actualización falla, usar los settings que intentamos guardar
                    appSettings = settingsToUpdate
                }

                // Navegar a MainActivity
                _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)

            } ?: run {
                // Si no se encuentra el ítem, mostrar mensaje de error con el rango válido
                _message.value = Message(
                    messageType = MessageType.ITEM_NOT_FOUND,
                    min = firstItemOrder,
                    max = lastItemOrder
                )
            }
        }
    }

    /**
     * Clearing the message to UNKNOWN first keeps the error dialog from showing again, then the
     * app is asked to close.
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.CLOSE_APPLICATION)
    }

    /**
     * Only clears the message; the number range stays as computed for the next attempt.
     */
    fun itemNotFoundMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
    }

    /**
     * Resetting to UNKNOWN keeps a re-collected StateFlow value from repeating the navigation.
     */
    fun navigationCompleted() {
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    /**
     * A Loading result counts as failure just like Error, since each use case is called once and
     * not watched further.
     */
    private suspend fun loadAppSettings(): AppSettings? {
        return when (val result = getAppSettingsUseCase()) {
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
            is DomainResult.Loading -> null
        }
    }

    /**
     * A null return makes numberSelected keep the settings it tried to save, so navigation still
     * happens when saving fails.
     */
    private suspend fun updateAppSettings(appSettings: AppSettings): AppSettings? {
        return when (val result = updateAppSettingsUseCase(appSettings)) {
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
            is DomainResult.Loading -> null
        }
    }

    /**
     * Not a suspend function, unlike the other loaders; init calls it in line within the same
     * coroutine.
     */
    private fun loadLanguageResources(languageCode: String): android.content.Context? {
        return when (val result = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Success -> result.data
            is DomainResult.Error -> null
            is DomainResult.Loading -> null
        }
    }

    private suspend fun loadCurrentTour(): Tour? {
        return when (val result = getCurrentTourUseCase()) {
            is DomainResult.Success -> {
                result.data
            }
            is DomainResult.Error -> null
            is DomainResult.Loading -> null
        }
    }

    /**
     * A success with an empty list is not null, so a tour without sections finishes loading with
     * no items.
     */
    private suspend fun loadSections(tourId: Long): List<Section>? {
        return when (val result = getSectionsUseCase(tourId)) {
            is DomainResult.Success -> {
                result.data
            }
            is DomainResult.Error -> null
            is DomainResult.Loading -> null
        }
    }

    private suspend fun loadItems(sectionId: Long): List<Item>? {
        return when (val result = getItemsUseCase(sectionId)) {
            is DomainResult.Success -> {
                result.data
            }
            is DomainResult.Error -> null
            is DomainResult.Loading -> null
        }
    }
}
