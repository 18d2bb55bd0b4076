/*
 * Builds SettingsViewModel from the three use cases for ViewModelProvider and rejects any other
 * requested class with IllegalArgumentException.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase

class SettingsViewModelFactory(private val getAppSettingsUseCase: GetAppSettingsUseCase,
                               private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
                               private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase): ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T: ViewModel> create(modelClass: Class<T>): T {
      // This passes for SettingsViewModel or any supertype such as ViewModel, so the unchecked
      // cast to T holds.
      if (modelClass.isAssignableFrom(SettingsViewModel::class.java))
          return SettingsViewModel(getAppSettingsUseCase, updateAppSettingsUseCase,
              getLanguageResourcesUseCase) as T
      throw IllegalArgumentException("Unknown ViewModel class")
  }
}
