/*
 * Builds ListItemsViewModel instances for a ViewModelProvider, passing along the six use cases it
 * was constructed with.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentTourUseCase
import com.zalnobex.domain.use_case.GetItemsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetSectionsUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase

class ListItemsViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentTourUseCase: GetCurrentTourUseCase,
    private val getSectionsUseCase: GetSectionsUseCase,
    private val getItemsUseCase: GetItemsUseCase
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds because the check below only lets through classes that
     * ListItemsViewModel can be assigned to.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself returns a
        // ListItemsViewModel.
        if (modelClass.isAssignableFrom(ListItemsViewModel::class.java)) {
            return ListItemsViewModel(
                getAppSettingsUseCase,
                updateAppSettingsUseCase,
                getLanguageResourcesUseCase,
                getCurrentTourUseCase,
                getSectionsUseCase,
                getItemsUseCase
            ) as T
        }

        // Any unrelated class ends here, for example another ViewModel subclass.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
