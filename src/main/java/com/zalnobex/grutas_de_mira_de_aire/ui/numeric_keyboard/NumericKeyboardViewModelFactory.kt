/*
 * Supplies a `ViewModelProvider` with `NumericKeyboardViewModel` instances, passing the six use
 * cases it was constructed with to each new instance. Any other requested class is rejected with
 * an exception.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentTourUseCase
import com.zalnobex.domain.use_case.GetItemsUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetSectionsUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase

class NumericKeyboardViewModelFactory(
	private val getAppSettingsUseCase: GetAppSettingsUseCase,
	private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
	private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
	private val getCurrentTourUseCase: GetCurrentTourUseCase,
	private val getSectionsUseCase: GetSectionsUseCase,
	private val getItemsUseCase: GetItemsUseCase
) : ViewModelProvider.Factory {
	
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Matches when the requested class is NumericKeyboardViewModel or one of its supertypes,
		// so the unchecked cast to T below holds.
		if (modelClass.isAssignableFrom(NumericKeyboardViewModel::class.java)) {
			return NumericKeyboardViewModel(
				getAppSettingsUseCase,
				updateAppSettingsUseCase,
				getLanguageResourcesUseCase,
				getCurrentTourUseCase,
				getSectionsUseCase,
				getItemsUseCase
			) as T
		}
		// Every other requested class ends here, so this factory can only build the one view
		// model.
		throw IllegalArgumentException("Unknown ViewModel class")
	}
}
