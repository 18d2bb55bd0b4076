package com.zalnobex.grutas_de_mira_de_aire.ui.util

import android.content.Context
import android.util.TypedValue

/**
 * Converts density-independent pixels into the screen's pixels, rounded to whole pixels.
 */
object DimensionsHelper {

    fun convertDpToPixel(context: Context, dp: Float): Int {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics))
    }
}
