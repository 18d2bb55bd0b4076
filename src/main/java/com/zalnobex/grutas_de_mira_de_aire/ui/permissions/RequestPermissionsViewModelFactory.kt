/*
 * A ViewModelProvider factory that hands the two use cases to the constructor of
 * RequestPermissionsViewModel, the only class it builds.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase

class RequestPermissionsViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase
) : ViewModelProvider.Factory {

    /**
     * Builds the view model when the requested class can be assigned from
     * RequestPermissionsViewModel, using an unchecked cast; any other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RequestPermissionsViewModel::class.java)) {
            return RequestPermissionsViewModel(
                getAppSettingsUseCase,
                getLanguageResourcesUseCase
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
