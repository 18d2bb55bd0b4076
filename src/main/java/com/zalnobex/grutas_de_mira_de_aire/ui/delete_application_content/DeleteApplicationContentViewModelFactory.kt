/*
 * Hands the ViewModelProvider a DeleteApplicationContentViewModel built on the one
 * DeleteVersionFilesUseCase it was given. Asking for any class that is neither that view model nor
 * one of its supertypes throws IllegalArgumentException.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnobex.domain.use_case.DeleteVersionFilesUseCase

class DeleteApplicationContentViewModelFactory(
    private val deleteVersionFilesUseCase: DeleteVersionFilesUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DeleteApplicationContentViewModel::class.java)) {
            return DeleteApplicationContentViewModel(deleteVersionFilesUseCase) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
