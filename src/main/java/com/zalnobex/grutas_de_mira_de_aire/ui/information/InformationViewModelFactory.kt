/*
 * Builds the information screen's view model when a ViewModelProvider asks for it. The three use
 * cases given to this factory's constructor are handed straight to the new InformationViewModel. A
 * request for any class that the check does not accept ends in an IllegalArgumentException.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.information

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase

/**
 * Factory for creating [InformationViewModel] objects.
 */
class InformationViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of InformationViewModel, so the
        // unchecked cast to T still holds.
        if (modelClass.isAssignableFrom(InformationViewModel::class.java))
            return InformationViewModel(getAppSettingsUseCase, getLanguageResourcesUseCase, getCurrentOrganizationUseCase) as T

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
