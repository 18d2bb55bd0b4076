/*
 * Runs a repeating timer on a given looper. START marks it running and queues the first UPDATE
 * after delay ms; each UPDATE calls updateCurrentTime on the view and queues the next one; STOP
 * removes all pending signals and marks it stopped. The view is held weakly, so the loop stops
 * rescheduling once the view has been collected.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.UpdateTimeProgressSignal.START
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.UpdateTimeProgressSignal.STOP
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.UpdateTimeProgressSignal.UPDATE

import java.lang.ref.WeakReference

class UpdateTimeProgressHandler(
    audioDescriptionView: AudioDescriptionView,
    private var delay: Long,
    looper: Looper
) : Handler(looper) {

    /**
     * Weak, so queued messages do not keep the view alive.
     */
    private val audioDescriptionViewWeakReference = WeakReference(audioDescriptionView)
    var isRunning: Boolean = false
        private set

    override fun handleMessage(msg: Message) {
        val signal = msg.what

        if (signal == START.value) {
            isRunning = true
            sendEmptyMessageDelayed(UPDATE.value, delay)
        } else if (signal == STOP.value) {
            removeMessages(START.value)
            removeMessages(STOP.value)
            removeMessages(UPDATE.value)
            isRunning = false
        } else if (signal == UPDATE.value) {
            audioDescriptionViewWeakReference.get()?.let { audioDescriptionView ->
                audioDescriptionView.updateCurrentTime()
                sendEmptyMessageDelayed(UPDATE.value, delay)
            }
        } else super.handleMessage(msg)
    }

    /**
     * Takes effect from the next UPDATE that is queued.
     */
    fun setDelay(time: Long) {
        delay = time
    }

}
