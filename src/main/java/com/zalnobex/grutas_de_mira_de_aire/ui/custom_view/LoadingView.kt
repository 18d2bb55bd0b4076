package com.zalnobex.grutas_de_mira_de_aire.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.zalnobex.grutas_de_mira_de_aire.R

/**
 * Covers the screen while its data loads. It inflates the view_loading layout into itself;
 * show and hide either fade it or switch it at once.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_loading, this)
    }

    fun show(withAnimation: Boolean) {
        animate().cancel()
        visibility = View.VISIBLE
        if (withAnimation) {
            alpha = 0f
            animate().alpha(1f).setDuration(ANIMATION_DURATION).start()
        } else {
            alpha = 1f
        }
    }

    fun hide(withAnimation: Boolean) {
        animate().cancel()
        if (withAnimation) {
            animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction { visibility = View.GONE }.start()
        } else {
            visibility = View.GONE
        }
    }

    private companion object {
        const val ANIMATION_DURATION = 300L
    }
}
