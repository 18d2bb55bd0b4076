/*
 * A RelativeLayout that inflates view_list_versions and drives the version picker. It contains a
 * horizontal RecyclerView of versions, plus a title, two progress bars and an action button for
 * the selected version. The owning fragment pushes data in through setVersions, setVersion and
 * setSelectedVersion. Clicks return through OnListVersionsViewListener, including item clicks
 * relayed from the adapter. The context used for button labels can be replaced at any time and is
 * forwarded to the adapter.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model.VersionInfo

class ListVersionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * lateinit, but assigned in the second init block before any text is read. The fragment later
     * replaces it with its language context.
     */
    private lateinit var resourcesContext: Context

    private var onListVersionsViewListener: OnListVersionsViewListener? = null

    // The layout has to be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.view_list_versions, this)
    }

    private val closeBtn: ImageButton =
        findViewById(R.id.view_list_versions_close_btn)
    private val selectedVersionTitleTV: TextView = findViewById(R.id.view_list_versions_selected_version_title)
    private val listVersionsLayout: RelativeLayout = findViewById(R.id.view_list_versions_versions_layout)
    private val listVersionsRecyclerView: RecyclerView = findViewById(R.id.view_list_versions_versions_recycler_view)
    private val downloadProgressBar: ProgressBar =
        findViewById(R.id.view_list_versions_progress_bar)
    private val cancelProgressBar: ProgressBar =
        findViewById(R.id.view_list_versions_cancel_progress_bar)
    private val actionBtn: Button =
        findViewById(R.id.view_list_versions_btn)
    private val versionContentInfoTV: TextView = findViewById(R.id.view_list_versions_content_info)

    private var selectedVersion: VersionInfo? = null

    /**
     * setResourcesContext runs before configureRecyclerView, so the adapter is built with an
     * assigned context. The configureViewTexts call made at that moment finds no adapter yet and
     * does nothing.
     */
    init {
        setResourcesContext(context)
        configureRecyclerView()
        configureActionButtons()
    }

    fun setResourcesContext(context: Context) {
        resourcesContext = context
        configureViewTexts()
    }

    interface OnListVersionsViewListener {
        fun onVersionClicked(view: View, id: Long, position: Int)
        fun onCloseBtnClicked(view: View)
        fun onActionBtnClickedContinuously(view: View, id: Long, position: Int)
        fun onActionBtnClicked(view: View, id: Long, position: Int)
    }

    fun setOnListVersionsListener(listener: OnListVersionsViewListener) {
        onListVersionsViewListener = listener
    }


    /**
     * Four states are checked in order: downloading, canceling, downloaded, then idle. A version
     * with several flags set takes the first match. The downloading and canceling branches restyle
     * only while their progress bar is still hidden, so later updates just move the bar. Example:
     * a downloading version at 40 shows the download bar, the cancel label and progress 40. A
     * second call at 55 only sets the bar to 55.
     */
    fun setSelectedVersion(version: VersionInfo) {
        selectedVersion = version
        selectedVersionTitleTV.setText(version.title)
        if (version.downloading) {
            if (downloadProgressBar.visibility == View.INVISIBLE) {
                downloadProgressBar.visibility = View.VISIBLE
                cancelProgressBar.visibility = View.GONE
                actionBtn.setText(resourcesContext.getString(R.string.list_versions_view_cancel_btn))
                actionBtn.setBackgroundResource(R.drawable.list_versions_view_cancel_btn)
                actionBtn.setTextAppearance(R.style.ListVersionsViewTextBtnSelected)
                versionContentInfoTV.visibility = View.VISIBLE
                versionContentInfoTV.setText(version.info)
            }
            downloadProgressBar.progress = version.downloadProgress
        } else if (version.canceling) {
            if (cancelProgressBar.visibility == View.GONE) {
                downloadProgressBar.visibility = View.INVISIBLE
                cancelProgressBar.visibility = View.VISIBLE
                actionBtn.setText(resourcesContext.getString(R.string.list_versions_view_canceling_btn))
                actionBtn.setBackgroundResource(R.drawable.list_versions_view_cancel_btn)
                actionBtn.setTextAppearance(R.style.ListVersionsViewTextBtnSelected)
                versionContentInfoTV.visibility = View.VISIBLE
                versionContentInfoTV.setText(version.info)
            }
        } else if (version.downloaded) {
            downloadProgressBar.visibility = View.INVISIBLE
            cancelProgressBar.visibility = View.GONE
            actionBtn.setText(resourcesContext.getString(R.string.list_versions_view_start_btn))
            actionBtn.setBackgroundResource(R.drawable.list_versions_view_start_btn)
            actionBtn.setTextAppearance(R.style.ListVersionsViewTextBtnSelected)
            versionContentInfoTV.visibility = View.INVISIBLE
            versionContentInfoTV.setText(version.info)
        } else {
            downloadProgressBar.visibility = View.INVISIBLE
            cancelProgressBar.visibility = View.GONE
            actionBtn.setText(resourcesContext.getString(R.string.list_versions_view_download_btn))
            actionBtn.setBackgroundResource(R.drawable.list_versions_view_download_btn)
            actionBtn.setTextAppearance(R.style.ListVersionsViewTextBtnDefault)
            versionContentInfoTV.visibility = View.VISIBLE
            versionContentInfoTV.setText(version.info)
        }
        // A long press is wired only for a deletable, downloaded version that is neither
        // downloading nor canceling. Otherwise any earlier long-press listener is removed, because
        // the same button serves every selected version.
        if (
            version.canBeDeleted &&
            version.downloaded &&
            !version.downloading &&
            !version.canceling
        ) {
            actionBtn.setOnLongClickListener {
                onListVersionsViewListener?.onActionBtnClickedContinuously(
                    it,
                    version.id,
                    version.position
                )
                true
            }
        } else {
            actionBtn.setOnLongClickListener(null)
        }
        // Replaced on every call, so the click carries the id and position of the latest selected
        // version.
        actionBtn.setOnClickListener {
            onListVersionsViewListener?.onActionBtnClicked(
                it,
                version.id,
                version.position
            )
        }
    }

    /**
     * The list layout is hidden for zero or one version and shown from two upward. Requires the
     * adapter installed by configureRecyclerView.
     */
    fun setVersions(versions: List<VersionInfo>) {
        (listVersionsRecyclerView.adapter as ListVersionsAdapter).setVersions(versions)
        if (versions.size <= 1) {
            listVersionsLayout.visibility = View.GONE
        } else {
            listVersionsLayout.visibility = View.VISIBLE
        }
    }


    fun setVersion(position: Int, version: VersionInfo) {
        (listVersionsRecyclerView.adapter as ListVersionsAdapter).setVersion(position, version)
    }

    /**
     * Detaches the adapter from the RecyclerView and drops the listener, so later clicks reach no
     * fragment.
     */
    fun destroy() {
        listVersionsRecyclerView.adapter?.onDetachedFromRecyclerView(listVersionsRecyclerView)
        listVersionsRecyclerView.adapter = null
        onListVersionsViewListener = null
    }

    /**
     * The adapter starts with its own empty mutable list. Item clicks read
     * onListVersionsViewListener at click time, so the listener may be set after construction.
     */
    private fun configureRecyclerView() {
        listVersionsRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        listVersionsRecyclerView.adapter = ListVersionsAdapter(
            resourcesContext,
            versions = mutableListOf(),
            object : ListVersionsAdapter.OnListVersionsAdapterListener {
                override fun onVersionClicked(view: View, id: Long, position: Int) {
                    onListVersionsViewListener?.onVersionClicked(view, id, position)
                }
            }
        )
    }

    private fun configureActionButtons() {
        closeBtn.setOnClickListener {
            onListVersionsViewListener?.onCloseBtnClicked(it)
        }
    }

    /**
     * The safe call skips the update while no adapter is set, as during init or after destroy.
     */
    private fun configureViewTexts() {
        (listVersionsRecyclerView.adapter
            ?.let { it as ListVersionsAdapter })
            ?.setResourcesContext(resourcesContext)
    }
}
