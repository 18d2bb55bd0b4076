/*
 * A ViewPager whose swiping can be switched off and whose page-change animation speed can be set.
 * At construction, and again after every scrollDuration change, ViewPager's private scroller field
 * is replaced through reflection with a CustomScroller built on a linear interpolator; if that
 * field cannot be found or set, the error is swallowed and the pager keeps its default scroller.
 */
package com.zalnobex.page_viewer.custom_view_pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private val scroller = CustomScroller(context, LinearInterpolator())

    /**
     * When false, both touch handling and interception return false, so the pager ignores swipes
     * and leaves touches to other views.
     */
    var isScrollEnabled: Boolean = true

    init {
        configureViewPagerScroller()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollEnabled) super.onTouchEvent(ev) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScrollEnabled) super.onInterceptTouchEvent(ev) else false
    }

    var scrollDuration: Int
        get() = scroller.scrollDuration
        set(millis) {
            scroller.scrollDuration = millis
            // Sets the same scroller instance into the field again after its duration has changed.
            configureViewPagerScroller()
        }

    // Replaces ViewPager's private scroller via reflection so the custom duration is used
    private fun configureViewPagerScroller() {
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            scrollerField.set(this, scroller)
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalAccessException) {
        }
    }
}
