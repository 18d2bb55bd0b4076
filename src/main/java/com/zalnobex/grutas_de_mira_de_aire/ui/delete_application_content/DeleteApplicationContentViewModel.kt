/*
 * Runs the screen that deletes stored version files when given a code, and exposes loading,
 * message and navigation state as StateFlows. deleteData starts a coroutine in viewModelScope that
 * collects the use case's flow of DomainResult and maps each emission onto those three flows.
 * Message and navigation act as one-shot events: the UI must call messageDisplayed or
 * navigationCompleted once it has handled them, which resets them to their UNKNOWN defaults.
 * Otherwise the same value stays current and is delivered again to new collectors.
 * cancelDataDeletion only sets navigation and does not touch the use case.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnobex.domain.use_case.DeleteVersionFilesUseCase
import com.zalnobex.domain.util.DomainError
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model.Loading
import com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model.MessageType
import com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model.Navigate
import com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model.NavigateTo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DeleteApplicationContentViewModel(
    private val deleteVersionFilesUseCase: DeleteVersionFilesUseCase
) : ViewModel(){

    /**
     * Starts as false, even though Loading() defaults to true, so no spinner shows before a
     * deletion is requested.
     */
    private val _loading = MutableStateFlow(Loading(false))
    val loading = _loading.asStateFlow()

    private val _message = MutableStateFlow(Message())
    val message = _message.asStateFlow()

    private val _navigate = MutableStateFlow(Navigate())
    val navigate = _navigate.asStateFlow()

    /**
     * Each call launches its own collection in viewModelScope, and that collection is cancelled
     * when the ViewModel is cleared.
     */
    fun deleteData(codeToDeleteData: String){
        viewModelScope.launch {
            deleteVersionFiles(codeToDeleteData)
        }
    }

    fun cancelDataDeletion(){
        _navigate.value = Navigate(navigateTo = NavigateTo.CLOSE_FRAGMENT)
    }

    fun messageDisplayed(){
        _message.value = Message()
    }

    fun navigationCompleted(){
        _navigate.value = Navigate()
    }

    private suspend fun deleteVersionFiles(codeToDeleteData: String){
        deleteVersionFilesUseCase.invoke(codeToDeleteData).collect { item ->
            when (item) {
                is DomainResult.Success -> {
                    _loading.value = Loading(false)
                    _message.value = Message(messageType = MessageType.DATA_DELETED_CORRECTLY)
                    _navigate.value = Navigate(navigateTo = NavigateTo.LIST_VERSIONS)
                }
                is DomainResult.Error -> {
                    _loading.value = Loading(false)
                    // An invalid code only shows a message and sets no navigation, so the user
                    // stays on this screen to try again.
                    when(item.error){
                        DomainError.CODE_TO_DELETE_FILES_INCORRECT_ERROR -> _message.value = Message(messageType = MessageType.INVALID_CODE)
                        else -> _message.value = Message(messageType = MessageType.DELETE_APPLICATION_CONTENT_ERROR)
                    }
                }
                is DomainResult.Loading -> {
                    _loading.value = Loading(true)
                    Log.i("TAG","deleteVersionFiles() -- filesRemoved: ${item.progress} | filesToRemove: ${item.maxProgress}")
                    // Turns counts into a percentage, for example progress 3 of maxProgress 12
                    // gives 3.0 / 12.0 * 100 = 25.
                    Log.i("TAG","deleteVersionFiles() -- progress: ${ (item.progress.toDouble() / item.maxProgress.toDouble() * 100).toInt()}")
                }
            }
        }
    }
}
