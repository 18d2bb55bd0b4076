package com.zalnobex.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app under Robolectric as a user meets it: lets the main looper and the app's background work
 * run until the screen settles, follows the activities that a screen starts, and reads what a screen shows.
 */
object AppDriver {

    /**
     * Runs the main looper until nothing new happens for [quietMs] (background work included), at most [timeoutMs].
     * Delayed tasks due within [maxDelayMs] of the looper's clock are run too, as the clock would reach them.
     */
    fun settle(quietMs: Long = 500, timeoutMs: Long = 30_000, maxDelayMs: Long = 3_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            looper.idle()
            val delay = looper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
            if (looper.nextScheduledTaskTime.toMillis() > 0 && delay <= maxDelayMs) {
                looper.idleFor(Duration.ofMillis(maxOf(delay, 0)))
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince >= quietMs) {
                return
            } else {
                Thread.sleep(20)
                if (!looper.isIdle) quietSince = System.currentTimeMillis()
            }
        }
    }

    /** Starts the app's launcher activity from its launch intent, as Android does when the user taps its icon. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Settles [activity], then follows each activity it starts, as Android would; returns the one that shows last. */
    fun follow(activity: Activity, timeoutMs: Long = 60_000): Activity {
        var current = activity
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            settle()
            val next = shadowOf(current).nextStartedActivity ?: return current
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            current = Robolectric.buildActivity(type, next).setup().get()
        }
        return current
    }

    /** Touches the centre of [view] through [activity]'s window, as a finger does: what lies on top there takes it. */
    fun touch(activity: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            activity.dispatchTouchEvent(event)
            event.recycle()
        }
        settle()
    }

    /** The texts that [activity] shows, top to bottom as its views are laid out. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Saves a PNG of [activity]'s window as it is laid out on the screen. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
