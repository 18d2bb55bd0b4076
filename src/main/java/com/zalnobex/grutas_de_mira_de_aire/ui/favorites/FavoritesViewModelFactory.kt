/*
 * Builds FavoritesViewModel from the five use cases it was given, for ViewModelProvider to call.
 * create accepts only classes that FavoritesViewModel can be assigned to and throws
 * IllegalArgumentException for any other class. After that check, the unchecked cast to T holds.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.domain.use_case.DeleteFavoriteUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetFavoriteItemsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase

class FavoritesViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getFavoriteItemsUseCase: GetFavoriteItemsUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for FavoritesViewModel itself or a supertype such as ViewModel, and
        // rejects any unrelated class.
        if (!modelClass.isAssignableFrom(FavoritesViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        return FavoritesViewModel(
            getAppSettingsUseCase,
            updateAppSettingsUseCase,
            getLanguageResourcesUseCase,
            getFavoriteItemsUseCase,
            deleteFavoriteUseCase
        ) as T
    }

}
