/*
 * Shows a mutable list of favorites in a RecyclerView, inflating one view_favorite row per entry
 * and filling it with the favorite's image, order number and title. The adapter keeps no copy of
 * its own: it works on the list passed to its constructor, and each setter changes that list and
 * then raises the matching change notification so the rows redraw. Each row's two buttons call the
 * supplied listener with the favorite's id and the row's position at the moment of the click.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model.FavoriteInfo
import java.io.File

/**
 * The favorites list is held by reference, so whoever passed it in sees every change made here.
 */
class ListFavoritesAdapter(resourcesContext : Context,
                           private val favorites : MutableList<FavoriteInfo>,
                           private val onListFavoritesAdapterListener : OnListFavoritesAdapterListener) :
    RecyclerView.Adapter<ListFavoritesAdapter.ViewHolder>()
{

    private var resourcesContext : Context = resourcesContext

    override fun onCreateViewHolder( parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_favorite, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(favorites[position], resourcesContext, onListFavoritesAdapterListener, position)
    }

    override fun getItemCount(): Int {
        return favorites.size
    }

    /**
     * Replacing the context redraws every row, since notifyDataSetChanged rebinds all holders.
     */
    fun setResourcesContext(context: Context) {
        resourcesContext = context
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list; changes made through it raise no notification, so the caller
     * must notify the adapter.
     */
    fun getFavorites() : MutableList<FavoriteInfo> = favorites

    /**
     * Clearing and refilling keeps the same list object, so the constructor's reference stays
     * valid.
     */
    fun setFavorites(favorites: List<FavoriteInfo>) {
        this.favorites.clear()
        this.favorites.addAll(favorites)
        this.notifyDataSetChanged()
    }

    fun getFavorite(position: Int) : FavoriteInfo{
        return favorites[position]
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException before any notification is raised.
     */
    fun setFavorite(position: Int, favorite : FavoriteInfo){
        favorites[position] = favorite
        notifyItemChanged(position)
    }

    fun removeFavorite(position: Int){
        // After notifyItemRemoved the rows below shift up by one; because clicks read
        // adapterPosition, a row that was at 5 then reports 4.
        favorites.removeAt(position)
        notifyItemRemoved(position)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        private val positionTV : TextView = view.findViewById(R.id.view_favorite_position)
        private val imageIV : ImageView = view.findViewById(R.id.view_favorite_image)
        private val titleTV : TextView = view.findViewById(R.id.view_favorite_title)
        private val favoriteBtn : Button = view.findViewById(R.id.view_favorite_btn)
        private val removeBtn : ImageButton = view.findViewById(R.id.view_favorite_remove_btn)

        fun bind(favorite: FavoriteInfo, resourcesContext: Context, listener : ListFavoritesAdapter.OnListFavoritesAdapterListener,
            position: Int) {
            // The image field is read as a local file path, and Glide loads it into the row
            // asynchronously.
            Glide.with(itemView.context)
                .load(File(favorite.image))
                .into(imageIV)
            // The number shown is the order field, not the position field.
            positionTV.text = favorite.order.toString()
            titleTV.text = favorite.title
            // Listeners are set again on each bind so a recycled holder reports the id of the
            // item it now shows; the position is read when the click happens.
            favoriteBtn.setOnClickListener {
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onFavoriteClicked(itemView, favorite.id, currentPosition)
                }
            }
            removeBtn.setOnClickListener {
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onRemoveFavoriteBtnClicked(itemView, favorite.id, currentPosition)
                }
            }

        }
    }

    /**
     * Both callbacks receive the clicked row view, the favorite id and the current adapter
     * position.
     */
    interface OnListFavoritesAdapterListener{
        fun onRemoveFavoriteBtnClicked(view: View, id: Long, position: Int)
        fun onFavoriteClicked(view: View, id: Long, position: Int)
    }
}
