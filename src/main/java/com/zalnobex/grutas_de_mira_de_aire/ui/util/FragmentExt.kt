/*
 * Each function launches a coroutine in lifecycleScope that collects the flow while the owner is
 * at least at the given state, cancels collection below it and starts it again when the state
 * returns.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * All collect methods will launch on the Lifecycle state provided.
 */
fun <T> LifecycleOwner.collectLatestLifecycleFlowWhenCreated(
    flow: Flow<T>,
    collect: suspend (T) -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            // collectLatest cancels an unfinished collect call when a newer value arrives.
            flow.collectLatest(collect)
        }
    }
}

fun <T> LifecycleOwner.collectLatestLifecycleFlowWhenStarted(
    flow: Flow<T>,
    collect: suspend (T) -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}
