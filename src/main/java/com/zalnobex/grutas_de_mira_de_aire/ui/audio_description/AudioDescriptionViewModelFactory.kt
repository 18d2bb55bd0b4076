/*
 * Builds AudioDescriptionViewModel for ViewModelProvider by passing through the injected use cases
 * and the audio player manager. Each create call builds a new ViewModel around the same injected
 * objects, and ViewModelProvider decides when create is called. Any other requested class throws
 * IllegalArgumentException, so this factory serves only this screen's ViewModel.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.audio_player_manager.AudioPlayerManager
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

class AudioDescriptionViewModelFactory(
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
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked for the compiler; the isAssignableFrom test before it limits it to
     * requests for AudioDescriptionViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AudioDescriptionViewModel::class.java)) {
            return AudioDescriptionViewModel(
                getAppSettingsUseCase, updateAppSettingsUseCase,
                getLanguageResourcesUseCase, getCurrentTourUseCase, getSectionsUseCase, getItemsUseCase,
                getFavoriteItemsUseCase, getSlideshowImagesUseCase, addFavoriteUseCase, deleteFavoriteUseCase,
                audioPlayerManager
            ) as T
        }

        // Reached for any unrelated class, such as another screen's ViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
