/*
 * Builds NextItemViewModel instances from the three use cases it holds, so a ViewModelProvider can
 * create a view model that needs constructor arguments.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetItemUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase

class NextItemViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getItemUseCase: GetItemUseCase
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts ViewModel or any other supertype of NextItemViewModel; any
        // other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(NextItemViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NextItemViewModel(getAppSettingsUseCase, getLanguageResourcesUseCase, getItemUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
