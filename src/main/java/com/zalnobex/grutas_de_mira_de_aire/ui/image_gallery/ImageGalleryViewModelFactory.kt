/*
 * Builds ImageGalleryViewModel instances for a ViewModelProvider, giving each new instance the
 * three use cases the factory received at construction.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetGalleryImagesUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase

class ImageGalleryViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getGalleryImagesUseCase: GetGalleryImagesUseCase
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, so the unchecked
        // cast to T holds; any unrelated class reaches the exception instead.
        return if (modelClass.isAssignableFrom(ImageGalleryViewModel::class.java)) {
            ImageGalleryViewModel(
                getAppSettingsUseCase,
                getLanguageResourcesUseCase,
                getGalleryImagesUseCase
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
