package com.zalnobex.page_viewer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * ViewPager adapter of PageViewer: each page is inflated from the listener's layout and then
 * bound by it.
 */
class PageViewerAdapter(private val listener: OnPageViewerAdapterListener) : PagerAdapter() {

    /**
     * Defines the pages of the adapter.
     */
    interface OnPageViewerAdapterListener {
        fun getCount(): Int
        fun getLayoutId(position: Int): Int
        fun bindData(view: View, position: Int)
    }

    override fun getCount(): Int {
        return listener.getCount()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(listener.getLayoutId(position), container, false)
        listener.bindData(view, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Every page is built again on notifyDataSetChanged, so changed content is shown.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
