/*
 * Cross-fades pages in place: every call cancels the slide with an opposite translation, and alpha
 * drops from 1 at the centre to 0 one page away.
 */
package com.zalnobex.page_viewer.page_transformer

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class FadePageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = page.width * -position

        when {
            position < -1 -> page.alpha = 0f
            position == 0f -> page.alpha = 1f
            // For example, position -0.3 gives alpha 0.7.
            position >= -1 && position <= 1 -> page.alpha = 1 - abs(position)
            else -> page.alpha = 0f
        }
    }
}
