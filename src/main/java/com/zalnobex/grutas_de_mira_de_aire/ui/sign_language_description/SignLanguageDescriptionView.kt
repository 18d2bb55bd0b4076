/*
 * A custom RelativeLayout that plays a sign-language video and shows its toolbar, title and
 * playback controls. The caller pushes state into it through setItem and setVideo. Command states
 * drive the VideoViewer, and result states repaint buttons, progress bar and title. Viewer events
 * leave the view only through OnVideoListener, and button clicks only through
 * OnSignLanguageDescriptionListener. A handler on the main looper gets START and STOP messages as
 * playback begins and ends. destroy drops the handler and both listeners.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

import android.animation.Animator
import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.ItemInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.ItemState
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.VideoInfo
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model.VideoState
import com.zalnobex.grutas_de_mira_de_aire.ui.util.DimensionsHelper
import com.zalnobex.video_viewer.VideoViewer
import java.io.File

/**
 * The view keeps no playback logic of its own: it either forwards a state to the VideoViewer or
 * redraws controls from it, leaving all transitions to the caller.
 */
@Suppress("unused")
class SignLanguageDescriptionView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0): RelativeLayout(context, attributeSet, defStyle) {

    private val backBtn: ImageButton
    private val textualDescriptionBtn: ImageButton
    private val favoriteBtn: ImageButton
    private val shareBtn: ImageButton

    private val videoViewer: VideoViewer
    private val titleTV: TextView
    private val controlPanelRL: RelativeLayout
    private val playPauseBtn: ImageButton
    private val timePB: ProgressBar

    /**
     * This layout and previousNextBtnsLayout swap places by scaling on X. While playing, only the
     * skip pair is visible; otherwise only previous/next is.
     */
    private val skipBackSkipForwardBtnsLayout: LinearLayout
    private val skipBackBtn: ImageButton
    private val skipForwardBtn: ImageButton

    private val previousNextBtnsLayout: LinearLayout
    private val previousBtn: ImageButton
    private val nextBtn: ImageButton

    /**
     * lateinit, so it must be assigned before any read; init calls setResourcesContext to make
     * sure of that.
     */
    private lateinit var resourcesContext: Context

    private var onSignLanguagesDescriptionListener: OnSignLanguageDescriptionListener? = null
    private var onVideoListener: OnVideoListener? = null

    /**
     * Nullable because destroy sets it to null. Every use goes through ?. so sends after destroy
     * are silently skipped.
     */
    private var updateTimeProgressHandler: UpdateTimeProgressHandler? = null

    private var item: ItemInfo? = null
    /**
     * The last VideoInfo passed to setVideo. It is assigned only after the when there, so branches
     * read the previous state, not the new one.
     */
    private var video: VideoInfo? = null

    init {
        // Inflation must come first: every findViewById below searches the children this adds, and
        // the vals must be set before the configure calls attach click listeners to them.
        inflate(context, R.layout.view_sign_language_description, this)

        this.backBtn = this.findViewById(R.id.view_sign_language_description_back_btn)
        this.textualDescriptionBtn = this.findViewById(R.id.view_sign_language_description_textual_description_btn)
        this.favoriteBtn = this.findViewById(R.id.view_sign_language_description_favorite_btn)
        this.shareBtn = this.findViewById(R.id.view_sign_language_description_share_btn)

        this.videoViewer = this.findViewById(R.id.view_sign_language_description_video_viewer)
        this.titleTV = this.findViewById(R.id.view_sign_language_description_title)
        this.controlPanelRL = this.findViewById(R.id.view_sign_language_description_control_panel_layout)
        this.playPauseBtn = this.findViewById(R.id.view_sign_language_description_play_pause_btn)
        this.timePB = this.findViewById(R.id.view_sign_language_description_progress_bar)

        this.skipBackSkipForwardBtnsLayout = this.findViewById(R.id.view_sign_language_description_skip_back_skip_forward_btn_layout)
        this.skipBackBtn = this.findViewById(R.id.view_sign_language_description_skip_back_btn)
        this.skipForwardBtn = this.findViewById(R.id.view_sign_language_description_skip_forward_btn)

        this.previousNextBtnsLayout = this.findViewById(R.id.view_sign_language_description_previous_next_btn_layout)
        this.previousBtn = this.findViewById(R.id.view_sign_language_description_previous_btn)
        this.nextBtn = this.findViewById(R.id.view_sign_language_description_next_btn)

        // The order matters only in that the views must exist. setResourcesContext fills the
        // lateinit field, and the configure calls wire viewer events, clicks and the progress
        // handler.
        this.setResourcesContext(context)
        this.configureVideoViewer()
        this.configureToolbarButtons()
        this.configureControlPanelButtons()
        this.configureUpdateTimeHandler()
        // Starts in the idle layout without animation: title opaque, previous/next shown, skip
        // buttons gone, control panel at zero offset.
        this.showTitleLayout(false)
    }

    /**
     * Public so the caller can swap the context later; configureViewTexts runs again on each call.
     */
    fun setResourcesContext(context: Context) {
        this.resourcesContext = context
        this.configureViewTexts()
    }

    fun setOnSignLanguageDescriptionListener(listener: OnSignLanguageDescriptionListener) {
        this.onSignLanguagesDescriptionListener = listener
    }

    fun setOnVideoListener(listener: OnVideoListener) {
        this.onVideoListener = listener
    }

    /**
     * The item is stored whatever its state, but only two states change the screen. Any other
     * state updates the field and leaves the views as they are.
     */
    fun setItem(item: ItemInfo) {
        this.item = item
        when(item.state) {
            // Resets everything for a new item. Play, skip back and skip forward stay disabled
            // until setVideo receives INITIALIZED. Progress goes to 0 of 0, and the layout snaps
            // to idle without animating.
            ItemState.CONFIGURE_ITEM -> {
                this.setTitle(item.title)
                this.setFavoriteIcon(item.isFavorite)
                this.setPreviousBtnEnabled(item.hasPrevious)
                this.setNextBtnEnabled(item.hasNext)

                this.setPlayPauseBtnEnabled(false)
                this.setSkipBackBtnEnabled(false)
                this.setSkipForwardBtnEnabled(false)

                this.setProgressBarDuration(0)
                this.setProgressBarCurrentTime(0)

                this.showTitleLayout(false)
            }
            // Only the heart icon changes, so a favorite toggle doesn't disturb playback controls
            // or progress.
            ItemState.UPDATE_FAVORITE_STATE -> {
                this.setFavoriteIcon(item.isFavorite)
            }
            else -> { /* Do nothing */ }
        }
    }

    /**
     * INITIALIZE, PLAY, PAUSE, STOP and SKIP_CURRENT_TIME are commands sent to the viewer.
     * INITIALIZED, PLAYING, PAUSED, STOPPED, CONCLUDED and ERROR only repaint the UI after the
     * viewer reports.
     */
    fun setVideo(video: VideoInfo) {
        when(video.state) {
            VideoState.INITIALIZE -> {
                // Treats video.video as a file path; the result comes back later through
                // onVideoInitialized or onVideoError.
                this.videoViewer.setVideoFromFile(File(video.video))
            }
            VideoState.INITIALIZED -> {
                // Seeks to the stored position so a resumed item starts where it left off, e.g.
                // currentTime 12000 puts both the viewer and the bar at 12000.
                this.videoViewer.seekTo(video.currentTime)
                this.showPlayBtn()
                this.setPlayPauseBtnEnabled(true)

                this.setSkipBackBtnEnabled(false)
                this.setSkipForwardBtnEnabled(false)

                this.setProgressBarDuration(this.videoViewer.getDuration())
                this.setProgressBarCurrentTime(video.currentTime)
            }
            VideoState.PLAY -> {
                this.videoViewer.play()
            }
            VideoState.PLAYING -> {
                // Starts the periodic progress updates only once playback is confirmed, not when
                // PLAY is sent.
                this.updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.START.value)
                // showPauseBtn also sets keepScreenOn, so the screen stays awake only while this
                // state holds.
                this.showPauseBtn()
                this.setPlayPauseBtnEnabled(true)

                this.setSkipBackBtnEnabled(true)
                this.setSkipForwardBtnEnabled(true)

                this.setProgressBarDuration(this.videoViewer.getDuration())
                this.setProgressBarCurrentTime(this.videoViewer.getCurrentTime())

                // Animated: title fades out, previous/next collapse, then skip buttons expand and
                // the control panel slides down.
                this.hideTitleLayout(true)
            }
            VideoState.CURRENT_TIME_CHANGED -> {
                this.setProgressBarCurrentTime(this.videoViewer.getCurrentTime())
            }
            VideoState.SKIP_CURRENT_TIME -> {
                // The view never computes a skip target; it seeks to whatever currentTime the
                // caller supplies and moves the bar to match.
                this.videoViewer.seekTo(video.currentTime)
                this.setProgressBarCurrentTime(video.currentTime)
            }
            VideoState.PAUSE -> {
                // Only a playing viewer is told to pause, so a PAUSE arriving while idle or
                // stopped is a no-op.
                if (this.videoViewer.isPlaying()) {
                    this.videoViewer.pause()
                }
            }
            VideoState.PAUSED -> {
                // Stops the periodic updates. The bar is then set once from the viewer so it shows
                // the exact paused position.
                this.updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
                this.showPlayBtn()
                this.setPlayPauseBtnEnabled(true)


                this.setSkipBackBtnEnabled(false)
                this.setSkipForwardBtnEnabled(false)

                this.setProgressBarDuration(this.videoViewer.getDuration())
                this.setProgressBarCurrentTime(this.videoViewer.getCurrentTime())

                // Animated, reversing the PLAYING layout change.
                this.showTitleLayout(true)
            }
            VideoState.STOP -> {
                // this.video still holds the previous VideoInfo here. A viewer that is paused, not
                // playing, is stopped too: previous PAUSED plus STOP calls stop even though
                // isPlaying is false.
                if (this.videoViewer.isPlaying() || this.video?.state == VideoState.PAUSED) {
                    this.videoViewer.stop()
                }
            }
            VideoState.STOPPED -> {
                this.updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
                this.showPlayBtn()
                this.setPlayPauseBtnEnabled(true)

                this.setSkipBackBtnEnabled(false)
                this.setSkipForwardBtnEnabled(false)

                this.setProgressBarDuration(this.videoViewer.getDuration())
                this.setProgressBarCurrentTime(this.videoViewer.getCurrentTime())

                // Unlike PAUSED, the idle layout is restored without animation.
                this.showTitleLayout(false)
            }
            VideoState.CONCLUDED -> {
                // Progress is set from the viewer twice in this branch; the final value shown is
                // getCurrentTime from the later call.
                this.updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
                this.showPlayBtn()
                this.setPlayPauseBtnEnabled(true)
                this.setProgressBarCurrentTime(this.videoViewer.getDuration())

                this.setSkipBackBtnEnabled(false)
                this.setSkipForwardBtnEnabled(false)

                this.setProgressBarDuration(this.videoViewer.getDuration())
                this.setProgressBarCurrentTime(this.videoViewer.getCurrentTime())

                this.showTitleLayout(true)
            }
            VideoState.ERROR -> {
                this.updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
                this.showPlayBtn()
                // Play stays disabled after an error, so the user cannot retry from this view
                // until a new item or video state re-enables it.
                this.setPlayPauseBtnEnabled(false)

                this.setSkipBackBtnEnabled(false)
                this.setSkipForwardBtnEnabled(false)

                this.setProgressBarDuration(0)
                this.setProgressBarCurrentTime(0)

                this.showTitleLayout(false)
            }
            else -> { /* Do nothing */ }
        }
        // Stored last, on purpose, so the STOP branch above can inspect the preceding state.
        this.video = video
    }

    fun updateTimeProgressHandlerIsRunning(): Boolean {
        // Reports false once destroy has cleared the handler, as well as when it is idle.
        return this.updateTimeProgressHandler?.isRunning() ?: false
    }

    fun stopUpdateTimeProgressHandler(): Boolean? {
        // Returns null after destroy, otherwise whatever sendEmptyMessage returns for the STOP
        // signal.
        return this.updateTimeProgressHandler?.sendEmptyMessage(UpdateTimeProgressSignal.STOP.value)
    }

    fun updateCurrentTime() {
        // Forwards the position only during playback, so the listener isn't fed a stale time after
        // pause or stop.
        if (this.videoViewer.isPlaying()) {
            this.onSignLanguagesDescriptionListener?.onUpdateCurrentTime(this.videoViewer.getCurrentTime())
        }
    }

    /**
     * Pauses directly, bypassing setVideo, so the UI changes only when the viewer reports
     * onVideoPaused and the caller passes PAUSED back.
     */
    fun pauseVideo() {
        this.videoViewer.pause()
    }

    fun isVideoPlaying() = this.videoViewer.isPlaying()

    /**
     * After this, viewer callbacks and clicks find null listeners and do nothing, and setVideo's
     * handler sends are skipped. Calls that reach videoViewer still go to the destroyed viewer.
     */
    fun destroy() {
        this.videoViewer.apply {
            this.destroy()
        }

        this.updateTimeProgressHandler = null

        this.onSignLanguagesDescriptionListener = null
        this.onVideoListener = null
    }

    private fun configureVideoViewer() {
        // Each viewer event maps one-to-one to an OnVideoListener call, resolved at event time, so
        // a listener set or cleared later takes effect at once.
        this.videoViewer.setOnVideoViewerListener(object : VideoViewer.OnVideoViewerListener {
            override fun onVideoInitialized() {
                this@SignLanguageDescriptionView.onVideoListener?.onInitialized()
            }

            override fun onVideoPlaying() {
                this@SignLanguageDescriptionView.onVideoListener?.onPlaying()
            }

            override fun onVideoPaused() {
                this@SignLanguageDescriptionView.onVideoListener?.onPaused()
            }

            override fun onVideoStopped() {
                this@SignLanguageDescriptionView.onVideoListener?.onStopped()
            }

            override fun onVideoConcluded() {
                this@SignLanguageDescriptionView.onVideoListener?.onConcluded()
            }

            override fun onVideoError() {
                this@SignLanguageDescriptionView.onVideoListener?.onError()
            }
        })
    }

    private fun configureToolbarButtons() {
        this.backBtn.setOnClickListener {
            this.onSignLanguagesDescriptionListener?.onBackBtnClicked(it)
        }

        this.textualDescriptionBtn.setOnClickListener {
            this.onSignLanguagesDescriptionListener?.onTextualDescriptionBtnClicked(it)
        }

        this.favoriteBtn.setOnClickListener {
            this.onSignLanguagesDescriptionListener?.onFavoriteBtnClicked(it)
        }

        this.shareBtn.setOnClickListener {
            this.onSignLanguagesDescriptionListener?.onShareBtnClicked(it)
        }
    }

    private fun configureControlPanelButtons() {
        // Chooses pause or play from the viewer's live state at click time, not from the icon
        // currently shown.
        this.playPauseBtn.setOnClickListener {
            if (this.videoViewer.isPlaying()) {
                this.onSignLanguagesDescriptionListener?.onPauseBtnClicked(it)
            } else {
                this.onSignLanguagesDescriptionListener?.onPlayBtnClicked(it)
            }
        }

        this.skipBackBtn.setOnClickListener {
            // Passes the position at the moment of the click; the listener decides the jump and
            // sends it back as SKIP_CURRENT_TIME.
            this.onSignLanguagesDescriptionListener?.onSkipBackBtnClicked(it, this.videoViewer.getCurrentTime())
        }

        this.skipForwardBtn.setOnClickListener {
            this.onSignLanguagesDescriptionListener?.onSkipForwardBtnClicked(it, this.videoViewer.getCurrentTime())
        }

        this.previousBtn.setOnClickListener {
            this.onSignLanguagesDescriptionListener?.onPreviousBtnClicked(it)
        }

        this.nextBtn.setOnClickListener {
            this.onSignLanguagesDescriptionListener?.onNextBtnClicked(it)
        }
    }

    private fun configureUpdateTimeHandler() {
        // The handler runs on the main looper, so its callbacks can touch views. It is given
        // DELAY_TO_UPDATE_TIME as its interval and holds a reference to this view until destroy
        // clears it.
        this.updateTimeProgressHandler = UpdateTimeProgressHandler(this, DELAY_TO_UPDATE_TIME, Looper.getMainLooper())
    }

    private fun setTitle(title: String) {
        this.titleTV.text = title
    }

    private fun setFavoriteIcon(isFavorite: Boolean) {
        if (isFavorite) {
            this.favoriteBtn.setImageResource(R.drawable.ic_favorite_filled_24_2dp)
        } else {
            this.favoriteBtn.setImageResource(R.drawable.ic_favorite_border_24_2dp)
        }
    }

    private fun showPlayBtn() {
        this.playPauseBtn.setImageResource(R.drawable.sign_language_description_view_play_btn)
        // keepScreenOn is a View flag: cleared here so the device may sleep while not playing.
        this.keepScreenOn = false
    }

    private fun showPauseBtn() {
        this.playPauseBtn.setImageResource(R.drawable.sign_language_description_view_pause_btn)
        this.keepScreenOn = true
    }

    private fun setProgressBarDuration(duration: Int) {
        // Setting secondaryProgress equal to max fills the secondary track fully, e.g. duration
        // 60000 gives max 60000 and secondary 60000, with progress drawn on top.
        this.timePB.max = duration
        this.timePB.secondaryProgress = duration
    }

    /**
     * Unlike its neighbours this setter is public, so the caller can move the bar without going
     * through setVideo.
     */
    fun setProgressBarCurrentTime(time: Int) {
        this.timePB.progress = time
    }

    private fun setPlayPauseBtnEnabled(enabled: Boolean) {
        this.playPauseBtn.isEnabled = enabled
    }

    private fun setPlayPauseBtnVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the play/pause button's space in the layout; the skip
        // and previous/next setters below use GONE and collapse it.
        this.playPauseBtn.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun setProgressBarEnabled(enabled: Boolean) {
        this.timePB.isEnabled = enabled
    }

    private fun setSkipBackBtnEnabled(enabled: Boolean) {
        this.skipBackBtn.isEnabled = enabled
    }

    internal fun setSkipBackBtnVisible(visible: Boolean) {
        this.skipBackBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setSkipForwardBtnEnabled(enabled: Boolean) {
        this.skipForwardBtn.isEnabled = enabled
    }

    internal fun setSkipForwardBtnVisible(visible: Boolean) {
        this.skipForwardBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setPreviousBtnEnabled(enabled: Boolean) {
        this.previousBtn.isEnabled = enabled
    }

    internal fun setPreviousBtnVisible(visible: Boolean) {
        this.previousBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setNextBtnEnabled(enabled: Boolean) {
        this.nextBtn.isEnabled = enabled
    }

    internal fun setNextBtnVisible(visible: Boolean) {
        this.nextBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * With animate true, four 400 ms animations run: title fade-in, control panel back to zero
     * offset, and a two-stage swap where the skip pair shrinks to zero width, its buttons go GONE
     * on end, and then previous/next scales back to full width with its buttons made VISIBLE at
     * that animation's start.
     */
    private fun showTitleLayout(animate: Boolean) {
        if (animate) {
            this.titleTV.animate().setDuration(400L).alpha(1.0f)

            // A listener is set on every run, replacing any left from hideTitleLayout on the same
            // view, so only this run's end handler fires.
            this.skipBackSkipForwardBtnsLayout
                    .animate()
                    .setDuration(400L)
                    .scaleX(0.0f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) { /* Do nothing */ }

                        override fun onAnimationRepeat(animation: Animator) { /* DO nothing */ }

                        override fun onAnimationCancel(animation: Animator) { /* Do nothing */ }

                        // The second stage is started from here so the two layouts never appear
                        // expanded at the same time.
                        override fun onAnimationEnd(animation: Animator) {
                            this@SignLanguageDescriptionView.setSkipBackBtnVisible(false)
                            this@SignLanguageDescriptionView.setSkipForwardBtnVisible(false)

                            this@SignLanguageDescriptionView.previousNextBtnsLayout
                                    .animate()
                                    .setDuration(400L)
                                    .scaleX(1.0f)
                                    .setListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {
                                            this@SignLanguageDescriptionView.setPreviousBtnVisible(true)
                                            this@SignLanguageDescriptionView.setNextBtnVisible(true)
                                        }

                                        override fun onAnimationRepeat(animation: Animator) { /* Do nothing */ }

                                        override fun onAnimationCancel(animation: Animator) { /* Do nothing */ }

                                        override fun onAnimationEnd(animation: Animator) { /* Do nothing */ }
                                    })
                        }
                    })

            this.controlPanelRL
                    .animate()
                    .setDuration(400L)
                    .translationY(0.0f)

        } else {
            // The instant path writes the same end values the animations reach, so both paths
            // leave the views in the same state.
            this.titleTV.alpha = 1.0f
            this.skipBackSkipForwardBtnsLayout.scaleX = 0.0f
            this.previousNextBtnsLayout.scaleX = 1.0f
            this.controlPanelRL.translationY = 0.0f

            this.setSkipBackBtnVisible(false)
            this.setSkipForwardBtnVisible(false)

            this.setPreviousBtnVisible(true)
            this.setNextBtnVisible(true)
        }
    }

    /**
     * Mirror of showTitleLayout: title fades to 0, previous/next shrink and go GONE, then the skip
     * pair expands with its buttons made VISIBLE, and the control panel moves down.
     */
    private fun hideTitleLayout(animate: Boolean) {
        if (animate) {
            this.titleTV.animate().setDuration(400L).alpha(0.0f)

            this.previousNextBtnsLayout
                    .animate()
                    .setDuration(400L)
                    .scaleX(0.0f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) { /* Do nothing */ }

                        override fun onAnimationRepeat(animation: Animator) { /* Do nothing */ }

                        override fun onAnimationCancel(animation: Animator) { /* Do nothing */ }

                        // Cancel is ignored in both listeners, so a cancelled first stage never
                        // starts the second and the buttons keep their last visibility.
                        override fun onAnimationEnd(animation: Animator) {
                            this@SignLanguageDescriptionView.setPreviousBtnVisible(false)
                            this@SignLanguageDescriptionView.setNextBtnVisible(false)

                            this@SignLanguageDescriptionView.skipBackSkipForwardBtnsLayout
                                    .animate()
                                    .setDuration(400L)
                                    .scaleX(1.0f)
                                    .setListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {
                                            this@SignLanguageDescriptionView.setSkipBackBtnVisible(true)
                                            this@SignLanguageDescriptionView.setSkipForwardBtnVisible(true)
                                        }

                                        override fun onAnimationRepeat(animation: Animator) { /* Do nothing */ }

                                        override fun onAnimationCancel(animation: Animator) { /* Do nothing */ }

                                        override fun onAnimationEnd(animation: Animator) { /* Do nothing */ }
                                    })
                        }
                    })

            // The panel's offset is the value DimensionsHelper.convertDpToPixel returns for 30;
            // showTitleLayout moves it back to zero.
            this.controlPanelRL
                    .animate()
                    .setDuration(400L)
                    .translationY(DimensionsHelper.convertDpToPixel(context, 30f).toFloat())

        } else {
            this.titleTV.alpha = 0.0f
            this.skipBackSkipForwardBtnsLayout.scaleX = 1.0f
            this.previousNextBtnsLayout.scaleX = 0.0f
            // Same offset as the animated path, so the toggled layouts line up regardless of which
            // path ran last.
            this.controlPanelRL.translationY = DimensionsHelper.convertDpToPixel(context, 30f).toFloat()

            this.setSkipBackBtnVisible(true)
            this.setSkipForwardBtnVisible(true)

            this.setPreviousBtnVisible(false)
            this.setNextBtnVisible(false)
        }
    }

    private fun configureViewTexts() {
    }

    /**
     * Receives every user action from the toolbar and control panel. The view acts on none of them
     * itself, so each click has an effect only if the listener responds.
     */
    interface OnSignLanguageDescriptionListener {
        fun onTextualDescriptionBtnClicked(button: View)
        fun onFavoriteBtnClicked(button: View)
        fun onShareBtnClicked(button: View)
        fun onPlayBtnClicked(button: View)
        fun onPauseBtnClicked(button: View)
        /**
         * currentTime is the viewer's position read at click time; the same holds for
         * onSkipForwardBtnClicked.
         */
        fun onSkipBackBtnClicked(button: View, currentTime: Int)
        fun onSkipForwardBtnClicked(button: View, currentTime: Int)
        fun onPreviousBtnClicked(button: View)
        fun onNextBtnClicked(button: View)
        fun onBackBtnClicked(button: View)
        /**
         * Called only from updateCurrentTime, and only while the viewer is playing.
         */
        fun onUpdateCurrentTime(currentTime: Int)
    }

    /**
     * Mirrors VideoViewer's events one-to-one through the bridge in configureVideoViewer.
     */
    interface OnVideoListener {
        fun onInitialized()
        fun onPlaying()
        fun onPaused()
        fun onStopped()
        fun onConcluded()
        fun onError()
    }
}

/**
 * File-private, so only this view's handler setup sees it.
 */
private const val DELAY_TO_UPDATE_TIME = 300L
