/*
 * A custom RelativeLayout that inflates a gallery layout, shows a list of ImageInfo pages through
 * a PageViewer, and moves its toolbar and page margins according to a fractional pathOffset passed
 * in by the caller. The first init block inflates the layout, the property initializers then look
 * up the child views, and the second init block wires the toolbar, the pager listener and the
 * buttons. The pager reads the shared images list through its listener, so setImages replaces that
 * list's contents in place and then asks the pager to refresh. Button clicks go to an optional
 * OnImageGalleryViewListener, and destroy releases the pager and both listeners.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model.ImageInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.page_viewer.PageViewer

import java.io.File

class ImageGalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /*
    A public Interface that can be implemented by any class that wants to
    monitor interactions in ImageGalleryView
     */
    interface OnImageGalleryViewListener {
        fun onCloseBtnClicked(view: View)
        fun onOpenBtnClicked(view: View)
    }

    /**
     * Nullable, and invoked only with safe calls, so clicks before a listener is set or after
     * destroy are ignored.
     */
    private var onImageGalleryViewListener: OnImageGalleryViewListener? = null

    private var onPageLayoutListener: PageViewer.OnPageLayoutListener? = null

    /**
     * Assigned in the second init block through setResourcesContext before any string is read from
     * it. Later calls swap it and refresh the button text.
     */
    private lateinit var resourcesContext: Context

    /**
     * The pager listener reads this same instance, so it is only mutated and never reassigned.
     */
    private var images = mutableListOf<ImageInfo>()

    // The layout has to be inflated before the child views below are looked up
    init {
        inflate(context, R.layout.view_image_gallery, this)
    }

    /**
     * Property initializers and init blocks run in declaration order, so these lookups come after
     * the inflate above. Placed before it, they would get null and break the non-null types.
     */
    private val toolbarLayout: RelativeLayout = findViewById(R.id.view_image_gallery_toolbar_layout)
    private val closeBtn: ImageButton = findViewById(R.id.view_image_gallery_close_btn)
    private val openBtn: Button = findViewById(R.id.view_image_gallery_open_btn)

    private val pageViewerLayout: RelativeLayout =
        findViewById(R.id.view_image_gallery_content_layout)
    private val pageViewer: PageViewer = findViewById(R.id.view_image_gallery_page_viewer)

    init {
        setResourcesContext(context)

        configureToolbar()
        configureViewPager()
        configureActionButtons()
    }

    fun setResourcesContext(context: Context) {
        resourcesContext = context

        configureViewTexts()
    }

    fun setOnImageGalleryViewListener(listener: OnImageGalleryViewListener) {
        this.onImageGalleryViewListener = listener
    }

    /**
     * Copies into the existing list rather than keeping the caller's list, so later changes to the
     * argument do not reach the pager.
     */
    fun setImages(images: List<ImageInfo>) {
        this.images.clear()
        this.images.addAll(images)

        pageViewer.notifyDataChanged()
    }

    /**
     * Side margins scale with pathOffset as 24dp times pathOffset, and the top margin stays at
     * 24dp. For example, 0.5 gives 12dp start and end margins.
     */
    fun expandMargins(pathOffset: Float) {
        val layoutParams: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.marginStart = DimensionsHelper.convertDpToPixel(
            context, 24f * pathOffset
        )
        layoutParams.topMargin = DimensionsHelper.convertDpToPixel(context, 24f)
        layoutParams.marginEnd = DimensionsHelper.convertDpToPixel(
            context, 24f * pathOffset
        )

        pageViewerLayout.layoutParams = layoutParams
    }

    /**
     * Computes the same params as expandMargins, so the direction comes only from the pathOffset
     * passed in. An offset of 0 gives zero side margins.
     */
    fun collapseMargins(pathOffset: Float) {
        val layoutParams: LayoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.marginStart = DimensionsHelper.convertDpToPixel(
            context, 24f * pathOffset
        )
        layoutParams.topMargin = DimensionsHelper.convertDpToPixel(context, 24f)
        layoutParams.marginEnd = DimensionsHelper.convertDpToPixel(
            context, 24f * pathOffset
        )

        pageViewerLayout.layoutParams = layoutParams
    }

    /**
     * The toolbar turns visible at a pathOffset of 0.55 or more and fades in with alpha equal to
     * the offset, while the open button fades the other way. For example, 0.7 gives a toolbar
     * alpha of 0.7 and a button alpha of 0.3.
     */
    fun showToolbar(pathOffset: Float) {
        if (pathOffset >= 0.55f && toolbarLayout.visibility == View.GONE) {
            toolbarLayout.visibility = View.VISIBLE
        }

        toolbarLayout.alpha = pathOffset
        openBtn.alpha = 1f - pathOffset
    }

    /**
     * Mirrors showToolbar: below 0.55 the toolbar goes GONE, but both alphas still follow the
     * offset.
     */
    fun hideToolbar(pathOffset: Float) {
        if (pathOffset < 0.55f && toolbarLayout.visibility == View.VISIBLE) {
            toolbarLayout.visibility = View.GONE
        }

        toolbarLayout.alpha = pathOffset
        openBtn.alpha = 1f - pathOffset
    }

    fun destroy() {
        pageViewer.destroy()

        onImageGalleryViewListener = null
        onPageLayoutListener = null
    }

    private fun configureToolbar() {
        // Starts hidden and fully transparent, which matches a pathOffset of 0.
        toolbarLayout.visibility = View.GONE
        toolbarLayout.alpha = 0f
    }

    private fun configureViewPager() {
        onPageLayoutListener = object : PageViewer.OnPageLayoutListener {
            // Read live from the shared list, so the count reflects the last setImages call.
            override fun getCount() = images.size

            override fun getLayoutId(pageIndex: Int) = R.layout.view_gallery_image

            // Each page's root view is cast to ImageView. The image field is loaded as a local
            // file path and scaled with centerInside.
            override fun bindData(view: View, position: Int) {
                val fileName = images[position].image
                Glide
                    .with(context)
                    .load(File(fileName))
                    .centerInside()
                    .into(view as ImageView)
            }
        }

        // The !! holds because the listener was assigned just above.
        pageViewer.setOnPageLayoutListener(onPageLayoutListener!!)
    }

    private fun configureActionButtons() {
        closeBtn.setOnClickListener { v -> onImageGalleryViewListener?.onCloseBtnClicked(v) }

        openBtn.setOnClickListener { v -> onImageGalleryViewListener?.onOpenBtnClicked(v) }
    }

    private fun configureViewTexts() {
        // The text comes from resourcesContext, which can be a context for a different language
        // than the view's own.
        openBtn.text = resourcesContext.getString(R.string.image_gallery_view_open_btn)

        pageViewer.notifyDataChanged()
    }
}
