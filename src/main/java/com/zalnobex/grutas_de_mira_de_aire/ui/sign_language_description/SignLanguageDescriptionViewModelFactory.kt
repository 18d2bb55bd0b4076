/*
 * Builds SignLanguageDescriptionViewModel instances for a lifecycle ViewModelProvider from nine
 * domain use cases given at construction. The provider calls create with the class it wants. This
 * factory knows only this one view model, so every instance it builds gets the same use case
 * objects.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.AddFavoriteUseCase
import com.zalnobex.domain.use_case.DeleteFavoriteUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentTourUseCase
import com.zalnobex.domain.use_case.GetFavoriteItemsUseCase
import com.zalnobex.domain.use_case.GetItemsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetSectionsUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase

class SignLanguageDescriptionViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentTourUseCase: GetCurrentTourUseCase,
    private val getSectionsUseCase: GetSectionsUseCase,
    private val getItemsUseCase: GetItemsUseCase,
    private val getFavoriteItemsUseCase: GetFavoriteItemsUseCase,
    private val addFavoriteUseCase: AddFavoriteUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase
) : ViewModelProvider.Factory {
    /**
     * Each call builds a new instance, and ViewModelProvider keeps one per owner's store.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts the view model class itself or any supertype, such as
        // ViewModel, so both get a new SignLanguageDescriptionViewModel. Any unrelated class
        // reaches the exception below.
        if (modelClass.isAssignableFrom(SignLanguageDescriptionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SignLanguageDescriptionViewModel(
                getAppSettingsUseCase,
                updateAppSettingsUseCase,
                getLanguageResourcesUseCase,
                getCurrentTourUseCase,
                getSectionsUseCase,
                getItemsUseCase,
                getFavoriteItemsUseCase,
                addFavoriteUseCase,
                deleteFavoriteUseCase
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
