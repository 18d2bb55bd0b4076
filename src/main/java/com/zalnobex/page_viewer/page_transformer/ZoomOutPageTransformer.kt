/*
 * Shrinks pages to no less than 85% size and dims them to no less than 50% alpha as they move away
 * from the centre.
 */
package com.zalnobex.page_viewer.page_transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {

        when {
            position < -1 -> page.alpha = 0f
            position <= 1 -> {
                // The scale floors at 0.85, which it reaches once |position| is 0.15; it then
                // stays there out to ±1.
                val scaleFactor = max(0.85f, 1 - abs(position))
                val vertMargin = page.height * (1 - scaleFactor) / 2
                val horzMargin = page.width * (1 - scaleFactor) / 2

                if (position < 0) {
                    // Moves shrunken pages back toward the centre, right for a left page and left
                    // for a right page.
                    page.translationX = horzMargin - vertMargin / 2
                } else {
                    page.translationX = -horzMargin + vertMargin / 2
                }

                page.scaleX = scaleFactor
                page.scaleY = scaleFactor

                // Maps scale 0.85..1 onto alpha 0.5..1; scale 0.925 gives 0.5 + 0.5 * 0.5 = 0.75.
                page.alpha = 0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f)
            }
            else -> page.alpha = 0f
        }
    }
}
