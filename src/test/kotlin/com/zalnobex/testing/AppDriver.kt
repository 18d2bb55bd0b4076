package com.zalnobex.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app under Robolectric as a user meets it: lets the main looper and the app's background work
 * run until the screen settles, follows the activities that a screen starts, and reads what a screen shows.
 */
object AppDriver {

    /** Runs the main looper until nothing new happens for [quietMs] (background work included), at most [timeoutMs]. */
    fun settle(quietMs: Long = 600, timeoutMs: Long = 30_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            if (looper.isIdle) {
                if (System.currentTimeMillis() - quietSince >= quietMs) return
                Thread.sleep(20)
            } else {
                looper.idle()
                quietSince = System.currentTimeMillis()
            }
            // Work that background threads post meanwhile runs here, and counts as activity too.
            if (looper.nextScheduledTaskTime.toMillis() in 1..android.os.SystemClock.uptimeMillis() + 20) quietSince = System.currentTimeMillis()
            looper.idleFor(java.time.Duration.ofMillis(20))
        }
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

    /** Saves a PNG of [activity]'s window, as drawn at 480x800. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
