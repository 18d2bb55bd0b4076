/*
 * Supplies CreditsViewModel instances to the lifecycle library, passing each one the three use
 * cases held by this factory and rejecting any other requested class.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.credits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase

class CreditsViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The test passes for CreditsViewModel or any supertype of it, so the cast to T below
        // cannot fail at runtime.
        if (modelClass.isAssignableFrom(CreditsViewModel::class.java)) {
            return CreditsViewModel(
                getAppSettingsUseCase,
                getLanguageResourcesUseCase,
                getCurrentOrganizationUseCase
            ) as T
        } else {
            // Any unrelated class fails here rather than returning a wrongly typed view model.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
