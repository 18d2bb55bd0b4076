/*
 * A ViewModel that, when created, loads the app settings and then a language resource Context and
 * the gallery images for the current item. It exposes each result, along with loading, message and
 * navigation state, as StateFlows. All loading runs in one viewModelScope coroutine: if settings
 * or images are missing, it stops early with an UNEXPECTED_ERROR message, while a missing language
 * context is simply skipped. Navigation works as a request and acknowledge pair. expand and
 * collapse post a target, and the UI answers through expanded, collapsed and navigationCompleted,
 * which resets the target to UNKNOWN so the same event is not handled twice.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalnobex.domain.model.AppSettings
import com.zalnobex.domain.model.GalleryImage
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetGalleryImagesUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model.ImageInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model.NavigateTo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ImageGalleryViewModel(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getGalleryImagesUseCase: GetGalleryImagesUseCase
) : ViewModel() {

    private val _loading = MutableStateFlow(Loading(false))
    val loading: StateFlow<Loading> = _loading.asStateFlow()

    private val _message = MutableStateFlow(Message())
    val message: StateFlow<Message> = _message.asStateFlow()

    private val _navigate = MutableStateFlow(Navigate())
    val navigate: StateFlow<Navigate> = _navigate.asStateFlow()

    private val _languageResourcesContext = MutableStateFlow<Context?>(null)
    val languageResourcesContext: StateFlow<Context?> = _languageResourcesContext.asStateFlow()

    private val _imagesData = MutableStateFlow<List<ImageInfo>?>(null)
    val imagesData: StateFlow<List<ImageInfo>?> = _imagesData.asStateFlow()

    /**
     * Set once in init; null means loading stopped before the images were fetched.
     */
    private var appSettings: AppSettings? = null

    /**
     * Changes only when the UI confirms through expanded or collapsed, not when expand or collapse
     * is requested.
     */
    private var expanded = false

    private var images = mutableListOf<ImageInfo>()

    init {
        viewModelScope.launch {
            // Each exit path below sets this back to false.
            _loading.value = Loading(true)

            // Load app settings
            appSettings = loadAppSettings()
            if (appSettings == null) {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            // Load language resources
            val resourcesContext = loadLanguageResources(appSettings!!.currentLanguageCode)
            // A null context is not an error: the flow keeps its previous value and image loading
            // goes on.
            resourcesContext?.let { _languageResourcesContext.value = resourcesContext }

            // Load images
            val imagesData = loadGalleryImages(appSettings!!.currentItemId)
            if (imagesData == null) {
                _loading.value = Loading(false)
                _message.value = Message(MessageType.UNEXPECTED_ERROR)
                return@launch
            }

            // Wraps each GalleryImage and passes its list index as the second argument, next to
            // its own position field. For example, the third element gets index 2.
            imagesData.forEachIndexed { i, img ->
                images.add(ImageInfo(img.id, i, img.position, img.image, img.description))
            }
            // Publishes the same mutable list instance that images holds.
            _imagesData.value = images

            _loading.value = Loading(false)
        }
    }

    /**
     * Resets the message to UNKNOWN so the error is not shown again, then requests a return to the
     * main activity.
     */
    fun unexpectedErrorMessageAccepted() {
        _message.value = Message(MessageType.UNKNOWN)
        _navigate.value = Navigate(NavigateTo.MAIN_ACTIVITY)
    }

    fun expand() {
        _navigate.value = Navigate(NavigateTo.EXPAND)
    }

    fun expanded() {
        expanded = true
    }

    fun collapse() {
        _navigate.value = Navigate(NavigateTo.COLLAPSE)
    }

    fun collapsed() {
        expanded = false
    }

    fun navigationCompleted() {
        _navigate.value = Navigate(NavigateTo.UNKNOWN)
    }

    fun isExpanded() = expanded

    /**
     * Only Success yields data. Error and Loading both map to null, which init treats as a
     * failure.
     */
    private suspend fun loadAppSettings(): AppSettings? {
        return when (val result = getAppSettingsUseCase()) {
            is DomainResult.Success -> result.data

            is DomainResult.Error -> null

            is DomainResult.Loading -> null
        }
    }

    /**
     * Not suspending, unlike the other loaders, so it runs directly inside the coroutine without
     * suspending.
     */
    private fun loadLanguageResources(languageCode: String): Context? {
        return when (val result = getLanguageResourcesUseCase(languageCode)) {
            is DomainResult.Success -> result.data

            is DomainResult.Error -> null

            is DomainResult.Loading -> null
        }
    }

    private suspend fun loadGalleryImages(itemId: Long): List<GalleryImage>? {
        return when (val result = getGalleryImagesUseCase(itemId)) {
            is DomainResult.Success -> result.data

            is DomainResult.Error -> null

            is DomainResult.Loading -> null
        }
    }
}
