/*
 * Builds the audio-description screen from an inflated layout and turns two inputs into widget
 * states. setItem sets up the title, favorite icon, navigation buttons and image pager for an
 * item. setAudio maps each playback state onto the play/pause button, the skip buttons, the
 * progress bar and the choice between the title layout and the skip-button layout. Every button
 * click goes to one listener, which the hosting screen sets. While audio plays, an
 * UpdateTimeProgressHandler on the main looper ticks every DELAY_TO_UPDATE_TIME milliseconds and
 * calls updateCurrentTime, which asks that listener for the current time; a setAudio call with
 * CURRENT_TIME_CHANGED then moves the bar and the slideshow page.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

import android.animation.Animator
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.AudioInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.AudioState
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.ItemInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model.ItemState
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.page_viewer.PageViewer
import java.io.File

/**
 * Interval between progress ticks in milliseconds, as Handler.sendEmptyMessageDelayed reads it:
 * 300 ms gives about three updates per second.
 */
private const val DELAY_TO_UPDATE_TIME = 300L

class AudioDescriptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Receives every user action from this view. The view does no work on a click itself, so
     * clicks have no effect until a listener is set. onUpdateCurrentTime is not a click: it is the
     * periodic tick that the progress handler drives.
     */
    interface OnAudioDescriptionViewListener {

        fun onBackBtnClicked(view: View)

        fun onTextualDescriptionBtnClicked(view: View)

        fun onFavoriteBtnClicked(view: View)

        fun onShareBtnClicked(view: View)

        fun onPreviousBtnClicked(view: View)

        fun onNextBtnClicked(view: View)

        fun onPlayPauseBtnClicked(view: View)

        fun onSkipBackBtnClicked(view: View)

        fun onSkipForwardBtnClicked(view: View)

        fun onUpdateCurrentTime()

    }

    /**
     * Nullable and cleared by destroy; each forwarding call uses ?., so clicks before registration
     * or after destroy are dropped.
     */
    private var onAudioDescriptionViewListener: OnAudioDescriptionViewListener? = null

    /**
     * Context used for texts; set in init and replaceable through setResourcesContext.
     */
    private var resourcesContext: Context? = null

    /**
     * Held in a field so destroy can drop it. It reads item on every call, so the pager always
     * sees the item stored last.
     */
    private var onPageLayoutListener: PageViewer.OnPageLayoutListener? = null

    /**
     * Last item given to setItem; the pager callbacks and updateSlideshowImage read its images.
     */
    private var item: ItemInfo? = null

    /**
     * Last AudioInfo given to setAudio.
     */
    private var audio: AudioInfo? = null

    /**
     * Created in init on the main looper; it keeps only a weak reference back to this view.
     */
    private var updateTimeProgressHandler: UpdateTimeProgressHandler? = null

    private var backBtn :ImageButton? = null
    private var textualDescriptionBtn :ImageButton? = null
    private var favoriteBtn :ImageButton? = null
    private var shareBtn :ImageButton? = null

    private var pageViewer :PageViewer? = null

    private var titleTV :TextView? = null

    private var controlPanelRL :RelativeLayout? = null

    private var playPauseBtn :ImageButton? = null
    private var timePB : ProgressBar? = null
    private var skipBackSkipForwardBtnsLayout :LinearLayout? = null
    private var skipBackBtn :ImageButton? = null
    private var skipForwardBtn :ImageButton? = null

    private var previousNextBtnsLayout :LinearLayout? = null
    private var previousBtn :ImageButton? = null
    private var nextBtn :ImageButton? = null

    init {
        // Inflates into this RelativeLayout itself, so the layout's views become its children and
        // the findViewById calls below can find them at once.
        inflate(context, R.layout.view_audio_description, this)

        backBtn = findViewById(R.id.view_audio_description_back_btn)
        textualDescriptionBtn = findViewById(R.id.view_audio_description_textual_description_btn)
        favoriteBtn = findViewById(R.id.view_audio_description_favorite_btn)
        shareBtn = findViewById(R.id.view_audio_description_share_btn)

        pageViewer = findViewById(R.id.view_audio_description_page_viewer)

        titleTV = findViewById(R.id.view_audio_description_title)

        controlPanelRL = findViewById(R.id.view_audio_description_control_panel_layout)

        playPauseBtn = findViewById(R.id.view_audio_description_play_pause_btn)
        timePB = findViewById(R.id.view_audio_description_progress_bar)
        skipBackSkipForwardBtnsLayout = findViewById(R.id.view_audio_description_skip_back_skip_forward_btn_layout)
        skipBackBtn = findViewById(R.id.view_audio_description_skip_back_btn)
        skipForwardBtn = findViewById(R.id.view_audio_description_skip_forward_btn)

        previousNextBtnsLayout = findViewById(R.id.view_audio_description_previous_next_btn_layout)
        previousBtn = findViewById(R.id.view_audio_description_previous_btn)
        nextBtn = findViewById(R.id.view_audio_description_next_btn)

        // The configure calls need all the view fields found above, because they attach listeners
        // to them.
        setResourcesContext(context)

        configureViewPager()
        configureToolbarButtons()


        configureControlPanelButtons()

        configureUpdateTimeHandler()

        // Starting layout: title shown, previous/next buttons visible, skip buttons gone, control
        // panel at rest.
        showTitleLayout(false)
    }


    /**
     * Stores the context used for texts and runs configureViewTexts again with it.
     */
    fun setResourcesContext(context : Context) {
        resourcesContext = context
        configureViewTexts()
    }


    fun setOnAudioDescriptionViewListener(listener: OnAudioDescriptionViewListener) {
        this.onAudioDescriptionViewListener = listener
    }


    /**
     * Connects the pager to the stored item. There is one page per image, every page is inflated
     * from the same layout, and Glide fills each page from the image's file path.
     */
    private fun configureViewPager() {
        onPageLayoutListener = object : PageViewer.OnPageLayoutListener {
            override fun bindData(view: View, position: Int) {
                val imageView = view as ImageView
                // Falls back to an empty path when there is no item, no image list or no image
                // path at this position.
                val imgPath = if(item != null &&
                        item?.images != null &&
                        item?.images?.get(position)?.image != null)
                    item?.images?.get(position)?.image!!  else ""

                // Glide loads the file asynchronously into the page's ImageView, cropped to fill
                // it.
                Glide
                        .with(context)
                        .load(File(imgPath))
                        .centerCrop()
                        .into(imageView)
            }

            // Zero pages when no item or image list is stored, for example before the first
            // setItem.
            override fun getCount(): Int {
                return if(item != null &&
                        item?.images != null)
                    item?.images?.size!! else 0
            }

            override fun getLayoutId(position: Int): Int {
                return R.layout.view_audio_description_slideshow_image
            }

        }
        // The cast only narrows the nullable field that was assigned just above.
        pageViewer?.setOnPageLayoutListener(onPageLayoutListener as PageViewer.OnPageLayoutListener)
    }


    private fun configureViewTexts() {

    }


    /**
     * Each click passes the clicked view to the matching listener method.
     */
    private fun configureToolbarButtons() {
        backBtn?.setOnClickListener {
            onAudioDescriptionViewListener?.onBackBtnClicked(it)
        }

        textualDescriptionBtn?.setOnClickListener {
            onAudioDescriptionViewListener?.onTextualDescriptionBtnClicked(it)
        }

        favoriteBtn?.setOnClickListener {
            onAudioDescriptionViewListener?.onFavoriteBtnClicked(it)
        }

        shareBtn?.setOnClickListener {
            onAudioDescriptionViewListener?.onShareBtnClicked(it)
        }
    }


    private fun configureControlPanelButtons() {
        previousBtn?.setOnClickListener {
            onAudioDescriptionViewListener?.onPreviousBtnClicked(it)
        }

        nextBtn?.setOnClickListener {
            onAudioDescriptionViewListener?.onNextBtnClicked(it)
        }

        playPauseBtn?.setOnClickListener {
            onAudioDescriptionViewListener?.onPlayPauseBtnClicked(it)
        }

        skipBackBtn?.setOnClickListener {
            onAudioDescriptionViewListener?.onSkipBackBtnClicked(it)
        }

        skipForwardBtn?.setOnClickListener {
            onAudioDescriptionViewListener?.onSkipForwardBtnClicked(it)
        }
    }


    /**
     * Using the main looper makes updateCurrentTime and the listener run on the UI thread.
     */
    private fun configureUpdateTimeHandler() {
        updateTimeProgressHandler = UpdateTimeProgressHandler(this,
                DELAY_TO_UPDATE_TIME, Looper.getMainLooper())
    }


    private fun setTitle(title : String) {
        titleTV?.text = title
    }


    private fun setFavoriteIcon(isFavorite : Boolean) {
        if(isFavorite) {
            favoriteBtn?.setImageResource(R.drawable.ic_favorite_filled_24_2dp)
        }
        else {
            favoriteBtn?.setImageResource(R.drawable.ic_favorite_border_24_2dp)
        }
    }


    /**
     * Jumps to the first page without animation. It is skipped when the pager has no pages.
     */
    private fun restartPageViewer() {
        if(pageViewer?.getPageCount()!! > 0) {
            pageViewer?.setCurrentPagePosition(0, false)
        }
    }

    private fun updatePageViewer() {
        pageViewer?.notifyDataChanged()
    }


    private fun showPlayBtn() {
        playPauseBtn?.setImageResource(R.drawable.audio_description_view_play_btn)
        // The play icon means playback is not running, so the screen may turn off again.
        // showPauseBtn keeps it on while audio plays.
        keepScreenOn = false
    }

    private fun showPauseBtn() {
        playPauseBtn?.setImageResource(R.drawable.audio_description_view_pause_btn)
        keepScreenOn = true
    }

    /**
     * Both max and secondary progress take the duration, so the secondary track is full. For
     * example, duration 0 gives an empty bar.
     */
    private fun setProgressBarDuration(duration : Int) {
        timePB?.max = duration
        timePB?.secondaryProgress = duration
    }

    private fun setProgressBarCurrentTime(time : Int) {
        timePB?.progress = time
    }

    private fun setPlayPauseBtnEnabled(isEnabled: Boolean) {
        playPauseBtn?.isEnabled = isEnabled
    }

    private fun setPlayPauseBtnVisible(isVisible: Boolean) {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the skip and
        // navigation buttons.
        playPauseBtn?.visibility = if(isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun setProgressBarEnabled(isEnabled: Boolean) {
        timePB?.isEnabled = isEnabled
    }

    private fun setSkipBackBtnEnabled(isEnabled: Boolean) {
        skipBackBtn?.isEnabled = isEnabled
    }

    internal fun setSkipBackBtnVisible(isVisible: Boolean) {
        // GONE takes the button out of the layout instead of leaving an empty space.
        skipBackBtn?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    private fun setSkipForwardBtnEnabled(isEnabled: Boolean) {
        skipForwardBtn?.isEnabled = isEnabled
    }

    internal fun setSkipForwardBtnVisible(isVisible: Boolean) {
        skipForwardBtn?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    private fun setPreviousBtnEnabled(isEnabled: Boolean) {
        previousBtn?.isEnabled = isEnabled
    }

    internal fun setPreviousBtnVisible(isVisible: Boolean) {
        previousBtn?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    private fun setNextBtnEnabled(isEnabled: Boolean) {
        nextBtn?.isEnabled = isEnabled
    }

    internal fun setNextBtnVisible(isVisible: Boolean) {
        nextBtn?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    /**
     * CONFIGURE_ITEM resets the whole screen for a new item. Navigation follows hasPrevious and
     * hasNext, while play and skip stay disabled and the bar stays empty until setAudio reports
     * INITIALIZED. UPDATE_FAVORITE_STATE only swaps the favorite icon and stores the item, and
     * leaves the playback controls as they are.
     */
    fun setItem(item: ItemInfo) {
        when(item.state) {
            ItemState.CONFIGURE_ITEM -> {
                setTitle(item.title)
                setFavoriteIcon(item.isFavorite)
                setPreviousBtnEnabled(item.hasPrevious)
                setNextBtnEnabled(item.hasNext)
                setPlayPauseBtnEnabled(false)
                setSkipBackBtnEnabled(false)
                setSkipForwardBtnEnabled(false)
                setProgressBarDuration(0)
                setProgressBarCurrentTime(0)
                showTitleLayout(false)
                // The pager is reset while the old item is still stored. Only then is the new item
                // stored and notifyDataChanged called, so getCount and bindData read the new
                // images.
                restartPageViewer()

                this.item = item
                updatePageViewer()
            }

            ItemState.UPDATE_FAVORITE_STATE -> {
                setFavoriteIcon(item.isFavorite)

                this.item = item
            }
        }
    }

    /**
     * PLAYING sends START to the tick handler; PAUSED, STOPPED, CONCLUDED and ERROR send STOP.
     * CURRENT_TIME_CHANGED only moves the bar and the slideshow and leaves the buttons as they
     * are.
     */
    fun setAudio(audio: AudioInfo) {
        this.audio = audio

        when(audio.state) {
            AudioState.INITIALIZED -> {
                showPlayBtn()
                setPlayPauseBtnEnabled(true)
                setSkipBackBtnEnabled(false)
                setSkipForwardBtnEnabled(false)
                setProgressBarDuration(audio.duration)
                setProgressBarCurrentTime(audio.currentTime)
            }

            AudioState.PLAYING -> {
                // START begins the periodic ticks. After each delay the handler asks the listener
                // for the current time.
                updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.START.value)
                showPauseBtn()
                setPlayPauseBtnEnabled(true)
                setSkipBackBtnEnabled(true)
                setSkipForwardBtnEnabled(true)
                setProgressBarDuration(audio.duration)
                setProgressBarCurrentTime(audio.currentTime)

                // Animated switch to the playing layout: the title fades out, previous/next give
                // way to the skip buttons and the control panel moves down.
                hideTitleLayout(true)
            }

            AudioState.CURRENT_TIME_CHANGED -> {
                setProgressBarCurrentTime(audio.currentTime)
                // The slideshow follows the audio: the pager moves to the image whose entry-time
                // range holds this time.
                updateSlideshowImage(audio.currentTime)
            }

            AudioState.PAUSED -> {
                updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
                showPlayBtn()
                setPlayPauseBtnEnabled(true)
                setSkipBackBtnEnabled(false)
                setSkipForwardBtnEnabled(false)
                setProgressBarDuration(audio.duration)
                setProgressBarCurrentTime(audio.currentTime)

                showTitleLayout(true)
            }

            AudioState.STOPPED -> {
                updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
                showPlayBtn()
                setPlayPauseBtnEnabled(true)
                setSkipBackBtnEnabled(false)
                setSkipForwardBtnEnabled(false)
                setProgressBarDuration(audio.duration)
                setProgressBarCurrentTime(audio.currentTime)

                showTitleLayout(false)
            }

            AudioState.CONCLUDED -> {
                updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
                showPlayBtn()
                setPlayPauseBtnEnabled(true)
                setProgressBarCurrentTime(audio.duration)
                setSkipBackBtnEnabled(false)
                setSkipForwardBtnEnabled(false)
                setProgressBarDuration(audio.duration)
                // The ViewModel sends currentTime equal to duration for this state, so the bar
                // ends full.
                setProgressBarCurrentTime(audio.currentTime)

                showTitleLayout(true)
                // Returns the slideshow to its first image.
                restartPageViewer()
            }

            AudioState.ERROR -> {
                updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
                showPlayBtn()
                // Play is disabled and the bar is zeroed; only a later setItem or setAudio changes
                // the controls again.
                setPlayPauseBtnEnabled(false)
                setSkipBackBtnEnabled(false)
                setSkipForwardBtnEnabled(false)
                setProgressBarDuration(0)
                setProgressBarCurrentTime(0)

                showTitleLayout(false)
            }
        }
    }

    fun updateTimeProgressHandlerIsRunning() : Boolean {
        // False when there is no handler. Otherwise true from a handled START until the next
        // handled STOP.
        return updateTimeProgressHandler?.isRunning ?: false
    }


    fun stopUpdateTimeProgressHandler() : Boolean? {
        // Null when there is no handler, otherwise the Boolean from sendEmptyMessage telling
        // whether the message was queued.
        return updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
    }


    fun updateCurrentTime() {
        // Called by the tick handler. The view reads no player time itself and relies on the
        // listener to supply one.
        onAudioDescriptionViewListener?.onUpdateCurrentTime()
    }


    fun destroy() {
        // After this, clicks are ignored and setAudio no longer reaches a tick handler, because
        // each call goes through a nulled field with ?..
        pageViewer?.destroy()
        updateTimeProgressHandler = null
        onAudioDescriptionViewListener = null
        onPageLayoutListener = null
    }


    /**
     * The animated path runs in two stages of 400 ms. First the title fades in and the skip-button
     * row shrinks horizontally to zero. When that ends, the skip buttons are hidden and the
     * previous/next row grows back, its buttons becoming visible as that second animation starts.
     * The control panel slides back to offset 0 at the same time. The non-animated path writes the
     * same end states at once.
     */
    private fun showTitleLayout(animated : Boolean) {
        if(animated) {
            titleTV?.animate()?.setDuration(400)?.alpha(1.0f)

            skipBackSkipForwardBtnsLayout?.animate()?.setDuration(400)?.
            scaleX(0.0f)?.
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    setSkipBackBtnVisible(false)
                    setSkipForwardBtnVisible(false)

                    previousNextBtnsLayout?.animate()?.setDuration(400)
                            ?.scaleX(1.0f)
                            ?.setListener(object : Animator.AnimatorListener {

                                override fun onAnimationRepeat(animation: Animator) {

                                }

                                override fun onAnimationEnd(animation: Animator) {

                                }

                                override fun onAnimationCancel(animation: Animator) {

                                }

                                override fun onAnimationStart(animation: Animator) {
                                    setPreviousBtnVisible(true)
                                    setNextBtnVisible(true)
                                }

                            })
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })

            controlPanelRL?.animate()?.setDuration(400)?.
            translationY(0.0f)
        }
        else {
            titleTV?.alpha = 1.0f
            skipBackSkipForwardBtnsLayout?.scaleX = 0.0f
            previousNextBtnsLayout?.scaleX = 1.0f
            controlPanelRL?.translationY = 0.0f
            setSkipBackBtnVisible(false)
            setSkipForwardBtnVisible(false)
            setPreviousBtnVisible(true)
            setNextBtnVisible(true)
        }
    }


    /**
     * Mirror of showTitleLayout: the title fades out, the previous/next row shrinks, then the skip
     * buttons appear and their row grows. The control panel drops by 30 dp, converted to pixels
     * for the screen's density.
     */
    private fun hideTitleLayout(animated: Boolean) {
        if(animated) {
            titleTV?.animate()?.setDuration(400)?.alpha(0.0f)

            previousNextBtnsLayout?.animate()?.setDuration(400)?.
            scaleX(0.0f)?.
            setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    setPreviousBtnVisible(false)
                    setNextBtnVisible(false)

                    skipBackSkipForwardBtnsLayout?.animate()?.setDuration(400)
                            ?.scaleX(1.0f)
                            ?.setListener(object : Animator.AnimatorListener {

                                override fun onAnimationRepeat(animation: Animator) {

                                }

                                override fun onAnimationEnd(animation: Animator) {

                                }

                                override fun onAnimationCancel(animation: Animator) {

                                }

                                override fun onAnimationStart(animation: Animator) {
                                    setSkipBackBtnVisible(true)
                                    setSkipForwardBtnVisible(true)
                                }

                            })
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })

            controlPanelRL?.animate()?.setDuration(400)?.
            translationY(DimensionsHelper.
                    convertDpToPixel(context, 30.0f).toFloat())
        }
        else {
            titleTV?.alpha = 0.0f
            skipBackSkipForwardBtnsLayout?.scaleX = 1.0f
            previousNextBtnsLayout?.scaleX = 0.0f
            controlPanelRL?.translationY = DimensionsHelper.
                    convertDpToPixel(context, 30.0f).toFloat()
            setSkipBackBtnVisible(true)
            setSkipForwardBtnVisible(true)
            setPreviousBtnVisible(false)
            setNextBtnVisible(false)
        }
    }


    private fun updateSlideshowImage(currentTime: Int) {
        // A negative time or a missing or empty image list leaves the pager where it is.
        if(currentTime >= 0 &&
                item?.images != null &&
                item?.images?.isNotEmpty()!!) {

            // First image whose time interval holds the current time; the last image ends the search
            val pagePosition = item?.images!!.indices.firstOrNull {
                // Example with entry times 0, 5000 and 12000 and a current time of 7000: index 0
                // fails because 7000 is not below 5000, and index 1 matches because 5000 ≤ 7000 <
                // 12000. At 20000 neither range matches and the last index, 2, is taken. The check
                // for the last index comes first, so it+1 is never read past the end of the list.
                it >= (item?.images!!.size - 1) ||
                (item?.images!![it].entryTime <= currentTime &&
                currentTime < item?.images!![it + 1].entryTime)
            } ?: -1

            // The pager moves only when the page changes, so repeated ticks within one image don't
            // restart the smooth scroll.
            if(pagePosition != -1 &&
                    pagePosition != pageViewer?.getCurrentPagePosition()) {
                pageViewer?.setCurrentPagePosition(pagePosition, true)
            }
        }
    }
}
