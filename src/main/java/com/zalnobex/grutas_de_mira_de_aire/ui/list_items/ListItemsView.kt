/*
 * Wraps a vertical RecyclerView, inflated from view_list_items, that shows ItemInfo rows through a
 * ListItemsAdapter. Items come in through setItems, and each click the adapter reports is passed
 * on to the registered OnListItemsViewListener. Whenever the resources context changes, it is
 * handed on to the adapter. destroy drops the adapter and the listener, so setItems must not be
 * called after it.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.ItemInfo

class ListItemsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface OnListItemsViewListener {
        fun onItemClicked(
            view: View,
            id: Long,
            position: Int
        )
    }

    private val listItemsLayout: LinearLayout
    private val listItemsRecyclerView: RecyclerView

    private var onListItemsViewListener: OnListItemsViewListener? = null

    private lateinit var resourcesContext: Context

    /**
     * setResourcesContext has to run before configureRecyclerView, because configureRecyclerView
     * reads the lateinit resourcesContext; in the reverse order, construction throws. On this
     * first call the adapter is still null, so configureViewTexts does nothing.
     */
    init {
        inflate(context, R.layout.view_list_items, this)
        this.listItemsLayout = findViewById(R.id.view_list_items_items_layout)
        this.listItemsRecyclerView = findViewById(R.id.view_list_items_recycler_view)
        this.setResourcesContext(context)
        this.configureRecyclerView()
    }

    fun setResourcesContext(context: Context) {
        this.resourcesContext = context
        this.configureViewTexts()
    }

    fun setOnListItemsViewListener(onListItemsViewListener: OnListItemsViewListener) {
        this.onListItemsViewListener = onListItemsViewListener
    }

    /**
     * Throws if the adapter is missing, as it is after destroy, because the cast is to a non-null
     * type.
     */
    fun setItems(items: List<ItemInfo>) {
        (this.listItemsRecyclerView.adapter as ListItemsAdapter).submitList(items)
    }

    fun destroy() {
        this.listItemsRecyclerView.adapter?.onDetachedFromRecyclerView(this.listItemsRecyclerView)
        this.listItemsRecyclerView.adapter = null
        this.onListItemsViewListener = null
    }

    private fun configureRecyclerView() {
        val context = this.context

        this.listItemsRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // The lambda reads the listener when a click happens, so a listener set later still gets
        // clicks, and clicks with no listener set are dropped.
        this.listItemsRecyclerView.adapter = ListItemsAdapter(
            this.resourcesContext,
            ListItemsAdapter.OnListItemsAdapterListener { view, id, position ->
                this.onListItemsViewListener?.onItemClicked(
                    view,
                    id,
                    position
                )
            }
        )
    }

    private fun configureViewTexts() {
        (this.listItemsRecyclerView.adapter as ListItemsAdapter?)?.apply {
            this.setResourcesContext(this@ListItemsView.resourcesContext)
        }
    }
}
