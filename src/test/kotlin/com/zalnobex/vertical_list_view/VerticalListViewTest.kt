/*
 * Builds a VerticalListView in an activity and gives it a listener backed by a mutable list of
 * three labels. After notifyDataChanged, it checks that each item becomes one row in the content
 * layout, in list order. It also checks that a click handler set in bindData reports the row's
 * position, and that notifyItemDataChanged rebinds the given row from the changed list.
 */
package com.zalnobex.vertical_list_view

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VerticalListViewTest {

    @Test
    fun showsItsItemsAndReportsTheOneTapped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val verticalListView = VerticalListView(activity)
        activity.setContentView(verticalListView)
        val items = mutableListOf("English", "Español", "Português")
        var tapped = -1
        verticalListView.setOnVerticalListListener(object : VerticalListView.OnVerticalListListener {
            override fun getCount() = items.size
            override fun getLayoutId(position: Int) = android.R.layout.simple_list_item_1
            override fun bindData(view: View, position: Int) {
                (view as TextView).text = items[position]
                // Each row's handler keeps the position it was bound with, so a tap reports that
                // row's index.
                view.setOnClickListener { tapped = position }
            }
        })

        verticalListView.notifyDataChanged()
        val rows = verticalListView.findViewById<LinearLayout>(R.id.layout_vertical_list_content_layout)
        assertEquals(items, (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })

        rows.getChildAt(1).performClick()
        assertEquals(1, tapped)

        // The list is changed before notifying, because bindData reads the label at bind time.
        items[1] = "Español ✓"
        verticalListView.notifyItemDataChanged(1)
        assertEquals("Español ✓", (rows.getChildAt(1) as TextView).text.toString())
    }
}
