package com.zalnobex.page_viewer

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.zalnobex.page_viewer.adapter.PageViewerAdapter
import com.zalnobex.page_viewer.custom_view_pager.CustomViewPager
import com.zalnobex.page_viewer.handler.PresentationHandler
import com.zalnobex.page_viewer.handler.PresentationSignal
import com.zalnobex.page_viewer.page_transformer.DepthPageTransformer
import com.zalnobex.page_viewer.page_transformer.FadePageTransformer
import com.zalnobex.page_viewer.page_transformer.ZoomOutPageTransformer

/** Page transition duration, in milliseconds. */
private const val PAGE_TRANSITION_DURATION = 250

/** Presentation duration per page, in milliseconds. */
private const val PRESENTATION_PAGE_DURATION = 4000

/**
 * Presentation component.
 */
class PageViewer : RelativeLayout {
    //region Listeners
    /**
     * Defines the presentation pages.
     */
    interface OnPageLayoutListener {
        /**
         * Gets the quantity of pages.
         *
         * @return The quantity of pages.
         */
        fun getCount(): Int

        /**
         * Gets the page layout identifier.
         *
         * @param position The page position, in zero-based index mode.
         * @return The page layout identifier.
         */
        fun getLayoutId(position: Int): Int

        /**
         * Processes the data attached to the corresponding layout.
         *
         * @param view The page view.
         * @param position The page position, in zero-based index mode.
         */
        fun bindData(view: View, position: Int)
    }

    /**
     * Fired when the presentation is concluded.
     * <p>
     */
    interface OnPresentationListener {

        /**
         * Fired when the presentation is concluded.
         */
        fun onConcluded()
    }

    /**
     * Fired when the current page is changed.
     * <p>
     */
    interface OnPageListener {

        /**
         * Fired when the presenter current page is changed.
         *
         * @param position The current page position, in zero-based index mode.
         */
        fun onPageChanged(position: Int)
    }
    //endregion

    //region Attributes

    private var presentationHandler: PresentationHandler? = PresentationHandler(this, PRESENTATION_PAGE_DURATION.toLong(), Looper.getMainLooper())

    private var pageTransition: PageTransition = PageTransition.SLIDE
    private var pageTransitionDuration: Int = PAGE_TRANSITION_DURATION
    private var isManualPageTransitionEnabled: Boolean = true
    private var presentationMode: PresentationMode = PresentationMode.MANUAL
    private var presentationPageDuration: Int = PRESENTATION_PAGE_DURATION

    private val customViewPager: CustomViewPager
    private var onPageLayoutListener: OnPageLayoutListener? = null
    private var onPresentationListener: OnPresentationListener? = null
    private var onPageListener: OnPageListener? = null

    //endregion

    //region Initializations
    /**
     * Initializes a new instance.
     *
     * @param context The application environment.
     * @param attrs The attributes set.
     * @param defStyleAttr An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
     */
    @JvmOverloads
    @Throws(Exception::class)
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
        // The layout must be inflated before findViewById below can find the pager.
        inflate(context, R.layout.layout_page_viewer, this)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PageViewer, 0, 0)
        try {
            // An integer with no matching PageTransition makes the lookup throw, so an invalid XML
            // value fails construction.
            this.pageTransition = getPageTransitionByValue(typedArray.getInteger(
                    R.styleable.PageViewer_pv_pageTransition,
                    PageTransition.SLIDE.value
            ))
            // Each attribute falls back to the field's current value, so the defaults at the top
            // of the file apply when the attribute is absent.
            this.pageTransitionDuration = typedArray.getInteger(
                    R.styleable.PageViewer_pv_pageTransitionDuration,
                    this.pageTransitionDuration
            )
            this.isManualPageTransitionEnabled = typedArray.getBoolean(
                    R.styleable.PageViewer_pv_manualPageTransitionEnabled,
                    this.isManualPageTransitionEnabled
            )
            this.presentationMode = getPresentationModeByValue(typedArray.getInteger(
                    R.styleable.PageViewer_pv_presentationMode,
                    PresentationMode.MANUAL.value
            ))
            this.presentationPageDuration = typedArray.getInteger(
                    R.styleable.PageViewer_pv_presentationPageDuration,
                    this.presentationPageDuration
            )
        } finally {
            // Recycled in finally so the typed array is released even when a value lookup throws.
            typedArray.recycle()
        }


        this.customViewPager = findViewById(R.id.layout_page_viewer_custom_view_pager)
        this.customViewPager.adapter = PageViewerAdapter(object: PageViewerAdapter.OnPageViewerAdapterListener {

            override fun getCount(): Int {
                // With no layout listener the pager sees zero pages.
                return this@PageViewer.onPageLayoutListener?.getCount() ?: 0
            }

            override fun getLayoutId(position: Int): Int {
                // Returns -1 when no layout listener is set.
                return onPageLayoutListener?.getLayoutId(position) ?: -1
            }

            override fun bindData(view: View, position: Int) {
                this@PageViewer.onPageLayoutListener!!.bindData(view, position)
            }
        })
        this.customViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Reports both swipes and page changes made through setCurrentPagePosition.
            override fun onPageSelected(position: Int) {
                this@PageViewer.onPageListener?.onPageChanged(position)
            }
        })

        // The setters run only after customViewPager is assigned because each one pushes its value
        // into the pager or the handler.
        this.setPageTransition(this.pageTransition)
        this.setPageTransitionDuration(this.pageTransitionDuration)
        this.setManualPageTransitionEnabled(this.isManualPageTransitionEnabled)
        // This also moves the pager to page 0.
        this.setPresentationMode(this.presentationMode)
        this.setPresentationPageDuration(this.presentationPageDuration)
    }
    //endregion

    //region Public methods
    /**
     * Defines the presentation structure.
     *
     * @param listener The listener instance.
     */
    fun setOnPageLayoutListener(listener: OnPageLayoutListener) {
        this.onPageLayoutListener = listener

        // Notifying the adapter makes the pager read the new listener's count and layouts.
        val adapter = (this.customViewPager.adapter)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Binds actions to perform when the current page is changed.
     *
     * @param listener The listener to handle the event.
     */
    fun setOnPageListener(listener: OnPageListener) {
        this.onPageListener = listener
    }

    /**
     * Binds actions to perform when the presentation is finished.
     *
     * @param listener The listener to handle the event.
     */
    fun setOnPresentationListener(listener: OnPresentationListener) {
        this.onPresentationListener = listener
    }

    /**
     * Gets the current page transition.
     */
    fun getPageTransition(): PageTransition {
        return this.pageTransition
    }

    /**
     * Sets the current page transition.
     */
    fun setPageTransition(transition: PageTransition) {
        this.pageTransition = transition

        // SLIDE removes any previously installed transformer.
        when(transition) {
            PageTransition.DEPTH -> this.customViewPager.setPageTransformer(false, DepthPageTransformer())
            PageTransition.FADE -> this.customViewPager.setPageTransformer(false, FadePageTransformer())
            PageTransition.ZOOM_OUT -> this.customViewPager.setPageTransformer(false, ZoomOutPageTransformer())
            else -> {
                this.customViewPager.setPageTransformer(false, null)
            }
        }
    }

    /**
     * Gets the current page transition duration.
     */
    fun getPageTransitionDuration(): Int {
        return this.pageTransitionDuration
    }

    /**
     * Sets the presentation transition duration.
     */
    fun setPageTransitionDuration(duration: Int) {
        this.pageTransitionDuration = duration
        this.customViewPager.scrollDuration = duration
    }

    /**
     * Gets a value that indicates whether the presentation can transition manually.
     */
    fun isManualPageTransitionEnabled(): Boolean {
        return this.isManualPageTransitionEnabled
    }

    /**
     * Sets a value that indicates whether the presentation can transition manually.
     */
    fun setManualPageTransitionEnabled(enabled: Boolean) {
        // showNextPage and showPreviousPage call setCurrentItem directly, so they move pages
        // whatever this flag is.
        this.isManualPageTransitionEnabled = enabled
        this.customViewPager.isScrollEnabled = enabled
    }

    /**
     * Gets the current presentation mode.
     */
    fun getPresentationMode(): PresentationMode {
        return this.presentationMode
    }

    /**
     * Sets the presentation mode.
     */
    fun setPresentationMode(mode: PresentationMode) {
        this.presentationMode = mode

        // AUTOMATIC forces the stored flag to false and SEMI_AUTOMATIC forces it to true. The flag's
        // previous value is lost, and switching back to MANUAL keeps the forced value.
        when(mode) {
            PresentationMode.AUTOMATIC -> this.setManualPageTransitionEnabled(false)
            PresentationMode.MANUAL -> this.setManualPageTransitionEnabled(this.isManualPageTransitionEnabled)
            PresentationMode.SEMI_AUTOMATIC -> this.setManualPageTransitionEnabled(true)
            else -> {
            }
        }

        // Every mode change restarts at the first page, without animation.
        this.setCurrentPagePosition(0, false)
    }

    /**
     * Gets the presentation time, in milliseconds, per page.
     */
    fun getPresentationPageDuration(): Int {
        return this.presentationPageDuration
    }

    /**
     * Sets the presentation time, in milliseconds, per page.
     */
    fun setPresentationPageDuration(duration: Int) {
        this.presentationPageDuration = duration

        // After destroy the handler is null, so the duration is stored but not forwarded.
        this.presentationHandler?.setDelay(duration.toLong())
    }

    /**
     * Gets the current page position, in zero-based index mode.
     */
    fun getCurrentPagePosition(): Int {
        return this.customViewPager.currentItem
    }

    /**
     * Sets the current page position, in zero-based index mode.
     *
     * @param position The page position, in zero-based index mode.
     * @param animate A value indicating whether the page change action`s transition should be animated.
     */
    fun setCurrentPagePosition(position: Int, animate: Boolean) {
        this.customViewPager.setCurrentItem(position, animate)
    }

    /**
     * Shows the presentation next page.
     */
    fun showNextPage() {
        val adapter = this.customViewPager.adapter
        val count = adapter?.count ?: 0
        val position = this.customViewPager.currentItem

        // With no pages or no adapter nothing happens and the listener is not notified.
        if(count > 0) {
            // On the last page this reports the end instead of moving. For example, with count 3
            // at position 2, onConcluded fires and the page stays at 2.
            if(position < count - 1){
                this.setCurrentPagePosition(position + 1, true)
            }
            else {
                this.onPresentationListener?.onConcluded()
            }
        }
    }

    /**
     * Shows the presentation previous page.
     */
    fun showPreviousPage() {
        val adapter = this.customViewPager.adapter
        val count = adapter?.count ?: 0
        val position = this.customViewPager.currentItem

        // Does nothing on the first page or when there are no pages.
        if(count > 0 && position > 0) {
            this.setCurrentPagePosition(position - 1, true)
        }
    }

    /**
     * Starts the presentation.
     */
    fun startPresentation() {
        // The signal is queued on the main looper and handled there, not within this call.
        this.presentationHandler?.sendEmptyMessage(PresentationSignal.START.value)
    }

    /**
     * Stops the presentation.
     */
    fun stopPresentation() {
        this.presentationHandler?.sendEmptyMessage(PresentationSignal.STOP.value)
    }

    /**
     * Verifies if the presentation is running.
     */
    fun isPresentationRunning(): Boolean {
        // Reports false once destroy has released the handler.
        return this.presentationHandler?.isRunning ?: false
    }

    /**
     * Gets the quantity of pages.
     */
    fun getPageCount(): Int {
        val adapter = this.customViewPager.adapter
        return adapter?.count ?: 0
    }

    /**
     * Notifies that the content has changed.
     */
    fun notifyDataChanged() {
        val adapter = (this.customViewPager.adapter)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Destroys the component.
     */
    fun destroy() {
        // STOP is queued before the handler reference is dropped. After this, start, stop and
        // isPresentationRunning do nothing.
        this.presentationHandler?.sendEmptyMessage(PresentationSignal.STOP.value)

        this.presentationHandler = null
        this.customViewPager.clearOnPageChangeListeners()
        // Detaching the adapter and listeners releases the caller's objects. getPageCount then
        // returns 0.
        this.customViewPager.adapter = null
        this.onPageLayoutListener = null
        this.onPageListener = null
        this.onPresentationListener = null
    }
    //endregion

    //region Auxiliary methods
    /**
     * Gets the enumerator corresponding to the given parameter.
     */
    @Throws(Exception::class)
    private fun getPageTransitionByValue(value: Int): PageTransition {
        var transition: PageTransition? = null
        // The enum values are distinct, so at most one item matches.
        for (item in PageTransition.values()) {
            if(item.value == value) transition = item
        }

        if(transition == null) throw Exception("Invalid parameter.")
        return transition
    }

    /**
     * Gets the enumerator corresponding to the given parameter.
     */
    @Throws(Exception::class)
    private fun getPresentationModeByValue(value: Int): PresentationMode {
        var mode: PresentationMode? = null
        for (item in PresentationMode.values()) {
            if(item.value == value) mode = item
        }

        if(mode == null) throw Exception("Invalid parameter.")
        return mode
    }
    //endregion
}
