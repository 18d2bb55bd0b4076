/*
 * Makes ViewPager page scrolls run for a settable fixed time by sending both startScroll forms
 * through the five-argument Scroller call.
 */
package com.zalnobex.page_viewer.custom_view_pager

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller that CustomViewPager puts into ViewPager: every scroll lasts scrollDuration milliseconds.
 */
class CustomScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    /**
     * Read at each startScroll, so a new value applies from the next scroll on. The default is 250
     * ms.
     */
    var scrollDuration: Int = 250

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }

    /**
     * The duration argument passed in is ignored.
     */
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, scrollDuration)
    }
}
