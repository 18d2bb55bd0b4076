/*
 * Builds ListVersionsViewModel instances for the lifecycle library. It holds the ten use cases the
 * view model needs and passes them to its constructor in parameter order. A request for any
 * unrelated class is rejected with an exception.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zalnobex.domain.use_case.CancelDownloadingVersionFilesUseCase
import com.zalnobex.domain.use_case.DownloadVersionFilesUseCase
import com.zalnobex.domain.use_case.GetAppSettingsUseCase
import com.zalnobex.domain.use_case.GetCurrentLanguageUseCase
import com.zalnobex.domain.use_case.GetCurrentUserUseCase
import com.zalnobex.domain.use_case.GetLanguageResourcesUseCase
import com.zalnobex.domain.use_case.GetVersionsUseCase
import com.zalnobex.domain.use_case.LoadRemoteDataUseCase
import com.zalnobex.domain.use_case.UpdateAppSettingsUseCase
import com.zalnobex.domain.use_case.UpdateUserUseCase

/**
 * Each use case is stored only to be passed through on every create call, so every view model
 * built by one factory shares the same instances.
 */
public class ListVersionsViewModelFactory(
    private val getAppSettingsUseCase: GetAppSettingsUseCase,
    private val updateAppSettingsUseCase: UpdateAppSettingsUseCase,
    private val getLanguageResourcesUseCase: GetLanguageResourcesUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val getCurrentLanguageUseCase: GetCurrentLanguageUseCase,
    private val getVersionsUseCase: GetVersionsUseCase,
    private val loadRemoteDataUseCase: LoadRemoteDataUseCase,
    private val downloadVersionFilesUseCase: DownloadVersionFilesUseCase,
    private val cancelDownloadingVersionFilesUseCase: CancelDownloadingVersionFilesUseCase

) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is ListVersionsViewModel or one of its
        // supertypes, so a request for ViewModel::class.java also returns a ListVersionsViewModel.
        if (modelClass.isAssignableFrom(ListVersionsViewModel::class.java)) {
            // The cast is sound because the check above guarantees that T is ListVersionsViewModel
            // or a supertype of it.
            @Suppress("UNCHECKED_CAST")
            return ListVersionsViewModel(
                getAppSettingsUseCase,
                updateAppSettingsUseCase,
                getLanguageResourcesUseCase,
                getCurrentUserUseCase,
                updateUserUseCase,
                getCurrentLanguageUseCase,
                getVersionsUseCase,
                loadRemoteDataUseCase,
                downloadVersionFilesUseCase,
                cancelDownloadingVersionFilesUseCase

            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
