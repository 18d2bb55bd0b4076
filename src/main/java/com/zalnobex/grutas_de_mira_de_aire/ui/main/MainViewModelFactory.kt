/*
 * Builds MainViewModel instances for a ViewModelProvider, passing in the three use cases this
 * factory was constructed with. Any other requested class makes create throw.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase

class MainViewModelFactory(private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This matches when the requested class is MainViewModel or one of its supertypes, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel(getAppSettingsUseCase, getLanguageResourcesUseCase, getCurrentOrganizationUseCase) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
