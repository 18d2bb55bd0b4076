/*
 * Shows the favorites as a vertical RecyclerView list, or an empty-state layout when the adapter
 * holds no items, and passes row and remove-button clicks to the registered
 * OnFavoritesViewListener. Changes go through the ListFavoritesAdapter. After each call that
 * replaces or removes items, the view checks the adapter again and switches between the two
 * layouts. Texts come from a resources context that can be replaced and is also passed to the
 * adapter. The owner must call destroy to drop the adapter and the listener.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.FavoriteInfo

class FavoritesView : RelativeLayout {

    /**
     * Null until set and again after destroy. Clicks are forwarded with ?., so they are dropped in
     * both states.
     */
    private var onFavoritesViewListener: OnFavoritesViewListener? = null

    private lateinit var resourcesContext: Context

    private val emptyListLayout: LinearLayout
    private val emptyListTitleTV: TextView
    private val emptyListSubtitleTV: TextView
    private val listFavoritesLayout: LinearLayout
    private val listFavoritesRecyclerView: RecyclerView

    /**
     * Delegates with null attributes and default style 0.
     */
    constructor(context: Context): this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    /**
     * Inflation must come before findViewById. setResourcesContext runs before
     * configureRecyclerView so the lateinit resourcesContext is ready when the adapter is built.
     * At that moment the adapter is still null, so configureViewTexts skips it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.view_favorites, this)

        emptyListLayout = findViewById(R.id.view_favorites_empty_list_layout)
        emptyListTitleTV = findViewById(R.id.view_favorites_empty_list_title)
        emptyListSubtitleTV = findViewById(R.id.view_favorites_empty_list_subtitle)
        listFavoritesLayout = findViewById(R.id.view_favorites_items_layout)
        listFavoritesRecyclerView = findViewById(R.id.view_favorites_recycler_view)

        setResourcesContext(context)

        configureRecyclerView()
    }

    /**
     * Can be called again to switch language: it re-reads the empty-state texts and passes the new
     * context to the adapter.
     */
    fun setResourcesContext(context: Context) {
        this.resourcesContext = context

        configureViewTexts()
    }

    fun setOnFavoritesViewListener(listener: OnFavoritesViewListener) {
        this.onFavoritesViewListener = listener
    }

    /**
     * Visibility is decided from the adapter's list after the update, so an empty input shows the
     * empty-state layout and hides the list.
     */
    fun setFavorites(favorites: List<FavoriteInfo>) {
        (listFavoritesRecyclerView.adapter as ListFavoritesAdapter).setFavorites(favorites)

        if ((listFavoritesRecyclerView.adapter as ListFavoritesAdapter).getFavorites().isEmpty()) {
            emptyListLayout.visibility = View.VISIBLE
            listFavoritesLayout.visibility = View.GONE
        } else {
            emptyListLayout.visibility = View.GONE
            listFavoritesLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces one row through the adapter and leaves the empty-state switch untouched.
     */
    fun setFavorite(position: Int, favorite: FavoriteInfo) {
        (listFavoritesRecyclerView.adapter as ListFavoritesAdapter).setFavorite(position, favorite)
    }

    /**
     * Removes from the highest position down so that earlier removals don't shift later indexes.
     * For positions 1 and 3, removing 3 first keeps 1 valid, whereas removing 1 first would move
     * the item at 3 to 2.
     */
    fun removeFavorites(favorites: List<FavoriteInfo>) {
        favorites.sortedByDescending { it.position }.forEach { (listFavoritesRecyclerView.adapter as ListFavoritesAdapter).removeFavorite(it.position) }

        if ((listFavoritesRecyclerView.adapter as ListFavoritesAdapter).getFavorites().isEmpty()) {
            emptyListLayout.visibility = View.VISIBLE
            listFavoritesLayout.visibility = View.GONE
        } else {
            emptyListLayout.visibility = View.GONE
            listFavoritesLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Removes a single row by adapter position, then switches layouts based on whether any items
     * remain.
     */
    fun removeFavorite(position: Int) {
        (listFavoritesRecyclerView.adapter as ListFavoritesAdapter).removeFavorite(position)

        if ((listFavoritesRecyclerView.adapter as ListFavoritesAdapter).getFavorites().isEmpty()) {
            emptyListLayout.visibility = View.VISIBLE
            listFavoritesLayout.visibility = View.GONE
        } else {
            emptyListLayout.visibility = View.GONE
            listFavoritesLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Detaches and drops the adapter and clears the listener. The methods that cast the adapter to
     * ListFavoritesAdapter expect one to be present, so they are not meant to be called after
     * this.
     */
    fun destroy() {
        listFavoritesRecyclerView.adapter?.onDetachedFromRecyclerView(listFavoritesRecyclerView)
        listFavoritesRecyclerView.adapter = null

        onFavoritesViewListener = null
    }

    private fun configureRecyclerView() {
        // The list is vertical and not reversed, so the first favorite sits at the top.
        listFavoritesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The adapter starts with an empty list. Its callbacks read the current
        // onFavoritesViewListener, so a listener set after construction still receives clicks.
        listFavoritesRecyclerView.adapter = ListFavoritesAdapter(resourcesContext, ArrayList(), object : ListFavoritesAdapter.OnListFavoritesAdapterListener {
            override fun onRemoveFavoriteBtnClicked(view: View, id: Long, position: Int) {
                onFavoritesViewListener?.onRemoveBtnClicked(view, id, position)
            }
            override fun onFavoriteClicked(view: View, id: Long, position: Int) {
                onFavoritesViewListener?.onFavoriteClicked(view, id, position)
            }
        })
    }

    /**
     * The adapter cast is nullable because this also runs from the constructor, before the adapter
     * exists.
     */
    private fun configureViewTexts() {
        emptyListTitleTV.text = resourcesContext.getString(R.string.favorites_activity_empty_list_title)
        emptyListSubtitleTV.text = resourcesContext.getString(R.string.favorites_activity_empty_list_subtitle)

        (listFavoritesRecyclerView.adapter as ListFavoritesAdapter?)?.setResourcesContext(resourcesContext)
    }

    interface OnFavoritesViewListener {

        fun onRemoveBtnClicked(view: View, id: Long, position: Int)

        fun onFavoriteClicked(view: View, id: Long, position: Int)

    }

}
