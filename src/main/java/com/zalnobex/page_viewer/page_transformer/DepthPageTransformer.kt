/*
 * Gives swipes a depth effect: a page moving left slides normally, while a page on the right holds
 * its place, fading and shrinking toward 75% size.
 */
package com.zalnobex.page_viewer.page_transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class DepthPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {

        when {
            position < -1 -> page.alpha = 0f
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            position <= 1 -> {
                val scaleFactor = 0.75f
                // Scale falls linearly from 1 at position 0 to 0.75 at position 1; at 0.5 it is
                // 0.75 + 0.25 * 0.5 = 0.875.
                val scaleValue = scaleFactor + (1 - scaleFactor) * (1 - abs(position))

                page.alpha = 1 - position
                // Cancels the default slide so this page stays in place behind the incoming one.
                page.translationX = page.width * -position
                page.scaleX = scaleValue
                page.scaleY = scaleValue
            }
            else -> page.alpha = 0f
        }
    }
}
