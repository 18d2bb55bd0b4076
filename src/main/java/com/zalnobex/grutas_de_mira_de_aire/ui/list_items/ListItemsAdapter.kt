/*
 * Shows ItemInfo entries in a RecyclerView, inflating a view_item row for each one and binding its
 * image, order number, title and concluded styling. The DiffUtil callback decides which rows count
 * as changed whenever a new list is submitted. Clicks on a row's button reach a lambda-backed
 * listener, which receives the row view, the item id and the holder's current position. The
 * resources context can be replaced later, and a copy of the current list is then submitted.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model.ItemInfo
import java.io.File

/**
 * Adapter for the list of items.
 */
class ListItemsAdapter(
    private var resourcesContext: Context,
    private val onListItemsAdapterListener: OnListItemsAdapterListener
): ListAdapter<ItemInfo, ListItemsAdapter.ViewHolder>(DiffCallback) {
    companion object DiffCallback: DiffUtil.ItemCallback<ItemInfo>() {
        /**
         * Two items count as the same only when they are the very same instance, so an equal copy
         * with the same id is treated as a different item.
         */
        override fun areItemsTheSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
            return oldItem === newItem
        }

        /**
         * A row counts as changed only when one of these listed fields differs.
         */
        override fun areContentsTheSame(oldItem: ItemInfo, newItem: ItemInfo): Boolean {
            return oldItem.id == newItem.id
                    && oldItem.position == newItem.position
                    && oldItem.order == newItem.order
                    && oldItem.color == newItem.color
                    && oldItem.image == newItem.image
                    && oldItem.title == newItem.title
                    && oldItem.subtitle == newItem.subtitle
                    && oldItem.sectionId == newItem.sectionId
                    && oldItem.concluded == newItem.concluded
        }
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val imageIV: ImageView = view.findViewById(R.id.view_item_image)
        private val iconIV: ImageView = view.findViewById(R.id.view_list_item_multimedia_description_type_icon)
        private val positionTV: TextView = view.findViewById(R.id.view_item_position)
        private val titleTV: TextView = view.findViewById(R.id.view_item_title)
        private val itemBtn: Button = view.findViewById(R.id.view_item_btn)

        fun bind(
            item: ItemInfo,
            resourcesContext: Context,
            listener: OnListItemsAdapterListener,
            position: Int
        ) {
            // item.image is used as a path to a local file.
            Glide.with(itemView.context)
                .load(File(item.image))
                .into(imageIV)

            // The number shown is the item's order value, not its adapter position.
            positionTV.text = "${item.order}"

            titleTV.text = item.title

            // Concluded items get the gray icon, the first background and the first title style,
            // while all others get the white set. Both branches set all three views, because a
            // recycled holder would otherwise keep the previous item's look.
            if (item.concluded) {
                iconIV.setImageResource(R.drawable.ic_audio_guide_gray_36dp)
                positionTV.setBackgroundResource(R.drawable.item_view_position_background1)
                titleTV.setTextAppearance(R.style.ItemViewTitle1)
            }
            else {
                iconIV.setImageResource(R.drawable.ic_audio_guide_white_36dp)
                positionTV.setBackgroundResource(R.drawable.item_view_position_background2)
                titleTV.setTextAppearance(R.style.ItemViewTitle2)
            }

            itemBtn.setOnClickListener {
                // Passes the holder's current adapter position at click time.
                val currentPosition = adapterPosition
                // NO_POSITION means the holder is no longer bound to a position, for example while
                // its row is being removed, so such clicks are dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClicked(itemView, item.id, currentPosition)
                }
            }
        }
    }

    /**
     * Custom listener that invoke the handler for a corresponding (clicked) item of the list.
     * @property clickListener The custom listener to intercept the click on the item.
     */
    class OnListItemsAdapterListener(val clickListener: (view: View, id: Long, position: Int) -> Unit) {
        fun onItemClicked(view: View, id: Long, position: Int) {
            clickListener(view, id, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), resourcesContext, onListItemsAdapterListener, position)
    }

    // Updates the list of items with the new resources context
    fun setResourcesContext(context: Context) {
        resourcesContext = context

        // A new list instance holding the same items is submitted, because ListAdapter ignores a
        // resubmit of the identical list instance.
        submitList(currentList.toMutableList())
    }
}
