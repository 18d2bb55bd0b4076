/*
 * Turns each state emitted while the selected version's files are removed into UI state. Loading
 * results become a whole-number percentage for the canceling state, success restores the default
 * state, and errors are only logged.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions

import android.util.Log

import com.zalnobex.domain.util.DomainResult

// Handles each result emitted while the selected version's files are being removed.
internal fun ListVersionsViewModel.handleCancelDownloadingVersionFilesResult(result: DomainResult<Boolean>) {
    if (result is DomainResult.Loading) {
        Log.i("TAG", "cancelDownloadingVersionFiles() -- filesRemoved: ${result.progress} | filesToRemove: ${result.maxProgress}")
        val percentage = result.progress.toDouble() / result.maxProgress * 100
        Log.i("TAG", "cancelDownloadingVersionFiles() -- progress: ${percentage.toInt()}")
        // Converting to Double avoids integer division: 3 removed of 12 gives 0.25 * 100 = 25.0,
        // which is truncated to 25. With a maxProgress of 0, toInt gives 0 or Int.MAX_VALUE.
        val progress = (result.progress.toDouble() / result.maxProgress * 100).toInt()
        updateSelectedVersionWithCancelingState(progress)
    } else if (result is DomainResult.Success) {
        updateSelectedVersionWithDefaultState()
        Log.i("TAG", "cancelDownloadingVersionFiles() -- success")
    } else if (result is DomainResult.Error) {
        // An error leaves the selected version's state unchanged.
        Log.i("TAG", "cancelDownloadingVersionFiles() -- error")
    }
}
