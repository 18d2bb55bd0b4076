/*
 * Creates DownloadApplicationContentViewModel instances for ViewModelProvider, passing in the
 * three use cases it holds from its constructor. It accepts only that ViewModel class or one of
 * its supertypes.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase

class DownloadApplicationContentViewModelFactory (
    private val  getAppSettingsUseCase: GetAppSettingsUseCase,
    private val  updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DownloadApplicationContentViewModel::class.java)) {
            // The isAssignableFrom check above guarantees the new instance is a T, so this cast
            // always holds.
            @Suppress("UNCHECKED_CAST")
            return DownloadApplicationContentViewModel(getAppSettingsUseCase, updateAppSettingsUseCase, getLanguageResourcesUseCase) as T
        }
        // Reached for any other requested class.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
