/*
 * Shows a horizontal row of version buttons in a RecyclerView, one view_version row per
 * VersionInfo, with the version's icon and a selected or default background. Row clicks go out
 * through OnListVersionsAdapterListener. The adapter keeps the caller's mutable list as its own
 * storage. setVersions, setVersion and getVersion all work on that same list, and each change is
 * followed by a notify call so the RecyclerView rebinds.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.VersionInfo

class ListVersionsAdapter(
    resourcesContext: Context,
    val versions: MutableList<VersionInfo>,
    private  val onListVersionsAdapterListener: OnListVersionsAdapterListener
) :
    RecyclerView.Adapter<ListVersionsAdapter.ViewHolder>() {

    /**
     * Kept in a var so setResourcesContext can replace the constructor value. It is only handed to
     * each bind, because inflation uses the parent's context.
     */
    private var resourcesContext: Context = resourcesContext

    fun setResourcesContext(context: Context) {
        resourcesContext = context
        // Rebinds every visible row so each one receives the new context.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_version, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(versions[position], resourcesContext, onListVersionsAdapterListener, position)
    }

    override fun getItemCount(): Int {
        return versions.size
    }

    /**
     * Clears and refills the same list instance, since versions is a val. Without the full notify,
     * visible rows would keep showing the old entries.
     */
    fun setVersions(versions: List<VersionInfo>) {
        this.versions.clear()
        this.versions.addAll(versions)
        notifyDataSetChanged()
    }

    fun getVersion(position: Int): VersionInfo {
        return this.versions[position]
    }

    /**
     * position must be in 0 until versions.size, or the list throws IndexOutOfBoundsException.
     * Only that one row is rebound.
     */
    fun setVersion(position: Int, version: VersionInfo) {
        this.versions[position] = version
        notifyItemChanged(position)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val btn: ImageButton = view.findViewById(R.id.view_version)

        fun bind(
            version: VersionInfo,
            resourcesContext: Context,
            listener: OnListVersionsAdapterListener,
            position: Int
        ) {
            btn.setImageResource(version.icon)

            if (version.selected) {
                btn.setBackgroundResource(R.drawable.version_view_btn_selected)
            } else {
                btn.setBackgroundResource(R.drawable.version_view_btn_default)
            }

            // Reports the position captured when the row was bound.
            btn.setOnClickListener {
                listener.onVersionClicked(itemView, version.id, position)
            }
        }
    }

    interface OnListVersionsAdapterListener {
        fun onVersionClicked(view: View, id: Long, position: Int)
    }
}
