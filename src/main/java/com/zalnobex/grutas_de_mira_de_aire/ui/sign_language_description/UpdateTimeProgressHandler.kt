/*
 * Runs a repeating timer on the given looper that calls updateCurrentTime on a weakly held view.
 * START queues the first UPDATE after the delay, and each UPDATE calls the view and queues the
 * next one. STOP clears all queued signals.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

import android.os.Handler
import android.os.Looper
import android.os.Message

import java.lang.ref.WeakReference

class UpdateTimeProgressHandler(
    signLanguageDescriptionView: SignLanguageDescriptionView,
    private var delay: Long,
    looper: Looper
) : Handler(looper) {
    private var isRunning = false
    private val signLanguageDescriptionViewWeakReference: WeakReference<SignLanguageDescriptionView> =
        WeakReference(signLanguageDescriptionView)

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            UpdateTimeProgressSignal.START.value -> {
                isRunning = true
                sendEmptyMessageDelayed(
                    UpdateTimeProgressSignal.UPDATE.value,
                    delay
                )
            }
            UpdateTimeProgressSignal.STOP.value -> {
                // Removing the queued START and UPDATE messages breaks the chain, because
                // otherwise each UPDATE reschedules itself.
                removeMessages(UpdateTimeProgressSignal.START.value)
                removeMessages(UpdateTimeProgressSignal.STOP.value)
                removeMessages(UpdateTimeProgressSignal.UPDATE.value)
                isRunning = false
            }
            UpdateTimeProgressSignal.UPDATE.value -> {
                val signLanguageDescriptionView = signLanguageDescriptionViewWeakReference.get()
                // A null reference means the view was collected, so no UPDATE is queued and the
                // loop ends.
                if (signLanguageDescriptionView != null) {
                    signLanguageDescriptionView.updateCurrentTime()
                    sendEmptyMessageDelayed(
                        UpdateTimeProgressSignal.UPDATE.value,
                        delay
                    )
                }
            }
            else -> super.handleMessage(msg)
        }
    }

    /**
     * The new delay applies from the next UPDATE that is queued, and one already waiting keeps its
     * old timing.
     */
    fun setDelay(time: Long) {
        delay = time
    }

    fun isRunning(): Boolean = isRunning
}
