/*
 * Builds a scrolling vertical list by inflating one child view per position into a LinearLayout
 * held in a NestedScrollView. A listener supplies the item count, the layout for each position and
 * the binding of each view, and it must be set before any notify call has an effect.
 * notifyDataChanged rebuilds every child from scratch, notifyItemDataChanged rebinds one existing
 * child in place, and destroy drops the children and the listener.
 */
package com.zalnobex.vertical_list_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView

class VerticalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val nestedScrollView: NestedScrollView
    private val contentLayout: LinearLayout
    private var onVerticalListListener: OnVerticalListListener? = null

    interface OnVerticalListListener {
        fun getCount(): Int
        fun getLayoutId(position: Int): Int
        fun bindData(view: View, position: Int)
    }

    init {
        inflate(context, R.layout.layout_vertical_list, this)

        nestedScrollView = findViewById(R.id.layout_vertical_list_scroll_view)
        contentLayout = findViewById(R.id.layout_vertical_list_content_layout)
    }

    fun setOnVerticalListListener(listener: OnVerticalListListener) {
        onVerticalListListener = listener
    }

    fun notifyDataChanged() {
        updateList()
    }

    fun notifyItemDataChanged(position: Int) {
        updateItem(position)
    }

    fun destroy() {
        contentLayout.removeAllViews()
        onVerticalListListener = null
    }

    private fun updateList() {
        if (onVerticalListListener != null) {
            contentLayout.removeAllViews()

            // getCount is read once when the range is built; a count of zero leaves the list empty
            // after the removal above.
            for (i in 0 until onVerticalListListener!!.getCount()) {
                val layoutId = onVerticalListListener!!.getLayoutId(i)
                // Inflating with attachToRoot false gives the view layout params from the
                // container without attaching it, so binding happens before addView.
                val view = LayoutInflater.from(contentLayout.context).inflate(layoutId, contentLayout, false)

                onVerticalListListener!!.bindData(view, i)

                contentLayout.addView(view)
            }
        }
    }

    private fun updateItem(position: Int) {
        if (onVerticalListListener != null) {
            // Children are added in position order, so the index here matches the position used
            // when the list was built.
            val view = contentLayout.getChildAt(position)

            onVerticalListListener!!.bindData(view, position)
        }
    }
}
