/*
 * Supplies RestaurantViewModel with the three use cases passed in, so ViewModelProvider can build
 * it with constructor arguments; requesting any other class throws IllegalArgumentException.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentOrganizationUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase

class RestaurantViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentOrganizationUseCase: GetCurrentOrganizationUseCase
) : ViewModelProvider.Factory {

    /**
     * The cast to T holds because the isAssignableFrom check passes only for RestaurantViewModel
     * or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RestaurantViewModel::class.java)) {
            return RestaurantViewModel(
                getAppSettingsUseCase,
                getLanguageResourcesUseCase,
                getCurrentOrganizationUseCase
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
