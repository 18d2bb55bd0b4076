/*
 * Turns each state emitted while the selected version's files download into UI state. Loading
 * results feed a percentage into the downloading state. Success switches to the start state and
 * may navigate on. An error shows a message chosen by its cause and then cancels the download.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions

import android.util.Log

import com.zalnobex.domain.util.DomainError
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.Message
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.MessageType

// Handles each result emitted while the selected version's files are being downloaded.
internal suspend fun ListVersionsViewModel.handleDownloadFilesResult(result: DomainResult<Boolean>) {
    if (result is DomainResult.Loading) {
        Log.i("TAG", "downloadFiles() -- filesDownloaded: ${result.progress} | filesToDownload: ${result.maxProgress}")
        val percentage = result.progress.toDouble() / result.maxProgress * 100
        Log.i("TAG", "downloadFiles() -- progress: ${percentage.toInt()}")
        // This is the same truncated percentage as above: 7 of 20 files gives 35.0, so 35.
        val progress = (result.progress.toDouble() / result.maxProgress * 100).toInt()
        updateSelectedVersionWithDownloadingState(progress)

    } else if (result is DomainResult.Success) {
        Log.i("TAG", "downloadFiles() -- success")
        updateSelectedVersionWithStartState()
        // Navigation to the main activity happens only when the settings report a Play Store
        // install.
        if(appSettings.installedFromPlayStore) loadCurrentUserAndNavigateToMainActivity()

    } else if (result is DomainResult.Error) {
        Log.i("TAG", "downloadFiles() -- error")
        // Only the two network errors and the remote data error get their own messages. Any other
        // DomainError falls back to the unexpected-error message.
        when (result.error) {
            DomainError.NETWORK_CONNECTION_UNAVAILABLE_ERROR -> _message.value = Message(MessageType.INTERNET_CONNECTION_UNAVAILABLE)
            DomainError.NETWORK_CONNECTION_INTERRUPTED_ERROR -> _message.value = Message(MessageType.INTERNET_CONNECTION_INTERRUPTED)
            DomainError.REMOTE_DATA_ERROR -> _message.value = Message(MessageType.DOWNLOAD_ERROR)
            else -> _message.value = Message(MessageType.UNEXPECTED_ERROR)
        }
        // This runs for every error, after the message has been set.
        cancelDownload()
    }
}
