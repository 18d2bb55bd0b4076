/*
 * Runs a page slideshow through the given Looper's message queue, so showNextPage is called on
 * that looper's thread. START marks the handler running and queues the first UPDATE. Each UPDATE
 * shows the next page and queues another. STOP empties the queue of all three kinds and marks the
 * handler stopped.
 */
package com.zalnobex.page_viewer.handler

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zalnobex.page_viewer.PageViewer
import java.lang.ref.WeakReference

class PresentationHandler(
    pageViewer: PageViewer,
    private var delay: Long,
    looper: Looper
) : Handler(looper) {

    /**
     * A weak reference means queued delayed messages don't keep the viewer alive. Once it is
     * collected, UPDATE shows nothing and stops rescheduling.
     */
    private val pageViewerWeakReference: WeakReference<PageViewer> = WeakReference(pageViewer)

    override fun handleMessage(msg: Message) {
        val messageWhat = msg.what

        when {
            messageWhat == PresentationSignal.START.value -> {
                isRunning = true
                // Pending UPDATEs are not removed here, so every START that is not followed by a
                // STOP adds its own chain of updates.
                sendEmptyMessageDelayed(PresentationSignal.UPDATE.value, delay)
            }

            messageWhat == PresentationSignal.STOP.value -> {
                removeMessages(PresentationSignal.START.value)
                removeMessages(PresentationSignal.STOP.value)
                removeMessages(PresentationSignal.UPDATE.value)
                isRunning = false
            }

            messageWhat == PresentationSignal.UPDATE.value -> {

                val pageViewer = pageViewerWeakReference.get()
                if (pageViewer == null) {
                    isRunning = false
                    return
                }
                pageViewer.showNextPage()

                sendEmptyMessageDelayed(PresentationSignal.UPDATE.value, delay)
            }

            else -> super.handleMessage(msg)
        }
    }

    /**
     * Takes effect from the next UPDATE that is scheduled; an UPDATE already in the queue keeps
     * the delay it was sent with.
     */
    fun setDelay(time: Long) {
        delay = time
    }

    /**
     * Changed only inside handleMessage, so it reflects messages already handled, not ones still
     * queued.
     */
    var isRunning = false
        private set
}
