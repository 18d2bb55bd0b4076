/*
 * Supplies the splash screen's view model to a ViewModelProvider, which calls create with the
 * class it wants. The seven use cases given to the constructor are kept only to be handed, in this
 * order, to each new SplashViewModel. Every successful create call builds a fresh instance.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.domain.use_case.ConfigureAppSettingsUseCase
import com.zalnobex.domain.use_case.ConfigureInitialAppDataUseCase
import com.zalnobex.domain.use_case.CreateUserUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentUserUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase

class SplashViewModelFactory(
    private val configureAppSettingsUseCase: ConfigureAppSettingsUseCase,
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val configureInitialAppDataUseCase: ConfigureInitialAppDataUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val createUserUseCase: CreateUserUseCase
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself is answered
        // with a SplashViewModel.
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            // The cast to T is unchecked at run time; the test above is what makes it hold.
            return SplashViewModel(
                configureAppSettingsUseCase,
                getAppSettingsUseCase,
                updateAppSettingsUseCase,
                getLanguageResourcesUseCase,
                configureInitialAppDataUseCase,
                getCurrentUserUseCase,
                createUserUseCase
            ) as T
        }
        // Any other requested class ends in this exception.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
