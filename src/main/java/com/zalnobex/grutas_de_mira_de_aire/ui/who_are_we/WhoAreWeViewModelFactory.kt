/*
 * Creates WhoAreWeViewModel from the three use cases it holds, so that a ViewModelProvider can
 * build a view model whose constructor needs arguments.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase

class WhoAreWeViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself; the
        // instance it returns is still assignable to T.
        if (modelClass.isAssignableFrom(WhoAreWeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WhoAreWeViewModel(
                getAppSettingsUseCase,
                getLanguageResourcesUseCase,
                getCurrentOrganizationUseCase
            ) as T
        }
        // Any unrelated class fails here instead of being returned as the wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
