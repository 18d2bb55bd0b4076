/*
 * Builds TextualDescriptionViewModel for ViewModelProvider and passes in the four use cases this
 * factory holds. Any other requested class throws IllegalArgumentException.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.textual_description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetItemUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase

class TextualDescriptionViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getItemUseCase: GetItemUseCase,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check also passes for a supertype such as ViewModel itself, and the unchecked cast
        // to T holds in that case as well.
        if (modelClass.isAssignableFrom(TextualDescriptionViewModel::class.java)) {
            return TextualDescriptionViewModel(
                getAppSettingsUseCase,
                updateAppSettingsUseCase,
                getLanguageResourcesUseCase,
                getItemUseCase,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
