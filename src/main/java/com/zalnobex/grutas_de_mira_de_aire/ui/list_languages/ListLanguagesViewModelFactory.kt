/*
 * Supplies ListLanguagesViewModel to ViewModelProvider, built from the four use cases given to
 * this factory and passed on in the order its constructor takes them.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_languages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetLanguagesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase

/**
 * Factory to create ListLanguagesViewModel.
 *
 * @constructor
 *
 * @param getAppSettingsUseCase
 * @param updateAppSettingsUseCase
 * @param getLanguageResourcesUseCase
 * @param getLanguagesUseCase
 */
class ListLanguagesViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getLanguagesUseCase: GetLanguagesUseCase,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ListLanguagesViewModel or any supertype of it, such as
        // ViewModel, so the unchecked cast holds; any other class gets IllegalArgumentException.
        return if (modelClass.isAssignableFrom(ListLanguagesViewModel::class.java))
            ListLanguagesViewModel(
                getAppSettingsUseCase,
                updateAppSettingsUseCase,
                getLanguageResourcesUseCase,
                getLanguagesUseCase,
            ) as T
        else
            throw IllegalArgumentException("Unknown ViewModel class")

    }
}
