/*
 * Shows video from the VideoPlayerManager returned by VideoPlayerManagerImpl.getInstance on a
 * TextureView and sizes that texture inside a RelativeLayout. XML attributes set the fullscreen,
 * aspect-ratio and alignment flags at construction, and an alignment value no TextureAlignTo has
 * makes the constructor throw. The SurfaceTexture is handed to the player whenever it becomes
 * available or is resized, and again when the player reports INITIALIZED_STATE, so surface and
 * player can become ready in either order. Player callbacks toggle texture visibility and
 * keepScreenOn and forward to the OnVideoViewerListener, while size reports store the video
 * dimensions that onMeasure turns into texture layout params.
 */
package com.zalnobex.video_viewer

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.AttributeSet
import android.view.TextureView
import android.widget.RelativeLayout
import com.zalnobex.video_viewer.video_player_manager.VideoPlayerManager
import com.zalnobex.video_viewer.video_player_manager.VideoPlayerManagerImpl
import java.io.File

class VideoViewer @JvmOverloads @Throws(Exception::class) constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    interface OnVideoViewerListener {
        fun onVideoInitialized()
        fun onVideoPlaying()
        fun onVideoPaused()
        fun onVideoStopped()
        fun onVideoConcluded()
        fun onVideoError()
    }

    /**
     * Assigned in init before setTextureAlignTo is first called, which reads its layout params.
     */
    private lateinit var textureView: TextureView

    /**
     * Stays zero until the player reports a size, and while either dimension is zero onMeasure
     * leaves the texture size unchanged.
     */
    var videoWidth: Int                                 = 0
        private set
    var videoHeight: Int                                = 0
        private set
    var textureAlignTo                                  = TextureAlignTo.CENTER
        private set
    private var fullscreen                              = false
    private var adjustAspectRatio                       = true

    private var videoPlayerManager: VideoPlayerManager? = null
    private var videoSurfaceTexture: SurfaceTexture?    = null
    private var onVideoViewerListener: OnVideoViewerListener? = null

    init {
        inflate(context, R.layout.layout_video_viewer, this)

        // Attribute defaults are the field initializers, so a layout without these attributes
        // keeps fullscreen off, aspect-ratio adjustment on and CENTER alignment; recycle in
        // finally releases the TypedArray even when the alignment lookup throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.VideoViewer, 0, 0).apply {
            try {
                fullscreen          = getBoolean(R.styleable.VideoViewer_vv_fullscreen, fullscreen)
                adjustAspectRatio   = getBoolean(R.styleable.VideoViewer_vv_adjustAspectRatio, adjustAspectRatio)
                textureAlignTo      = getTextureAlignToByValue(getInteger(R.styleable.VideoViewer_vv_textureAlignTo, textureAlignTo.value))
            } finally {
                recycle()
            }
        }

        textureView = findViewById(R.id.layout_video_viewer_texture_view)
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                setVideoSurfaceTexture(surface)
            }
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
                setVideoSurfaceTexture(surface)
            }
            // Returning true lets the TextureView release the SurfaceTexture itself; passing null
            // only clears the stored reference.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                setVideoSurfaceTexture(null)
                return true
            }
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) { }
        }

        videoPlayerManager = VideoPlayerManagerImpl.getInstance(context).apply {
            setOnVideoListener(object: VideoPlayerManager.OnVideoListener {
                override fun onStateChanged(state: VideoPlayerManager.State) {
                    when (state) {
                        VideoPlayerManager.State.INITIALIZED_STATE -> {
                            // Hands the stored texture over again once the player is initialized,
                            // covering a texture that became available before the video was
                            // loaded.
                            setVideoSurfaceTexture(videoSurfaceTexture)
                            keepScreenOn = false
                            onVideoViewerListener?.onVideoInitialized()
                        }
                        VideoPlayerManager.State.PLAYING_STATE -> {
                            // The texture is shown only here; loading a new source, stopping and
                            // errors hide it.
                            setTextureViewVisibility(true)
                            keepScreenOn = true
                            onVideoViewerListener?.onVideoPlaying()
                        }
                        VideoPlayerManager.State.PAUSED_STATE -> {
                            keepScreenOn = false
                            onVideoViewerListener?.onVideoPaused()
                        }
                        VideoPlayerManager.State.STOPPED_STATE -> {
                            setTextureViewVisibility(false)
                            keepScreenOn = false
                            onVideoViewerListener?.onVideoStopped()
                        }
                        VideoPlayerManager.State.CONCLUDED_STATE -> {
                            keepScreenOn = false
                            onVideoViewerListener?.onVideoConcluded()
                        }
                        else -> { }
                    }
                }

                override fun videoSizeChanged(width: Int, height: Int) {
                    setVideoSize(width, height)
                }

                override fun onError(error: VideoPlayerManager.Error) {
                    setTextureViewVisibility(false)
                    keepScreenOn = false
                    onVideoViewerListener?.onVideoError()
                }
            })
        }

        // Reapplies the values read from attributes; alignment also writes the RelativeLayout
        // rules onto the texture's params.
        setFullscreen(fullscreen)
        setAdjustAspectRatio(adjustAspectRatio)
        setTextureAlignTo(textureAlignTo)
    }

    /**
     * Example with aspect adjustment: a 1920x1080 video (ratio 0.5625) in an exact 1080x1920 space
     * is not shrunk because 1920 is not below 1080, the view ratio 1.777 exceeds 0.5625, so the
     * else branch gives imageHeight 607.5, a cut of 656 and a texture of 1080x608.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (videoWidth != 0 && videoHeight != 0) {
            val videoRatio      = videoHeight.toFloat() / videoWidth.toFloat()
            var maxWidth        = MeasureSpec.getSize(widthMeasureSpec)
            val widthMode       = MeasureSpec.getMode(widthMeasureSpec)
            var maxHeight       = MeasureSpec.getSize(heightMeasureSpec)
            val heightMode      = MeasureSpec.getMode(heightMeasureSpec)

            // Outside fullscreen, a video smaller than the space on both axes is sized at its own
            // dimensions rather than scaled up.
            if (!fullscreen() && videoWidth < maxWidth && videoHeight < maxHeight) {
                maxWidth    = videoWidth
                maxHeight   = videoHeight
            }

            if (adjustAspectRatio()) {
                // Shrink the texture on one axis so it keeps the video's aspect ratio
                val viewRatio = maxHeight.toFloat() / maxWidth.toFloat()

                // Video taller than the space: full height, width reduced. E.g. ratio 1.7778 in
                // 1000x1000 gives imageWidth 562.5, cut 218 and width 564; truncating the cut
                // before doubling can leave the result a pixel or two larger than the exact fit.
                if (videoRatio > viewRatio) {
                    val imageHeight                 = maxHeight
                    val imageWidth                  = imageHeight / videoRatio
                    val cutImageWidth               = ((maxWidth.toFloat() - imageWidth) / 2).toInt()

                    textureView.layoutParams.width  = maxWidth - cutImageWidth * 2
                    textureView.layoutParams.height = maxHeight
                } else {
                    val imageWidth                  = maxWidth
                    val imageHeight                 = imageWidth * videoRatio
                    val cutImageHeight              = ((maxHeight.toFloat() - imageHeight) / 2).toInt()

                    textureView.layoutParams.width  = maxWidth
                    textureView.layoutParams.height = maxHeight - cutImageHeight * 2
                }
            } else {
                // Without adjustment, an axis measured EXACTLY is kept and the other follows the
                // ratio; in any other mode combination each axis is derived from the opposite one,
                // e.g. 1000x800 with ratio 0.5625 gives 1422x562.
                val modeExactly = MeasureSpec.EXACTLY

                when {
                    widthMode == modeExactly && heightMode != modeExactly -> {
                        textureView.layoutParams.width  = maxWidth
                        textureView.layoutParams.height = (maxWidth * videoRatio).toInt()
                    }
                    widthMode != modeExactly && heightMode == modeExactly -> {
                        textureView.layoutParams.width  = (maxHeight / videoRatio).toInt()
                        textureView.layoutParams.height = maxHeight
                    }
                    else -> {
                        textureView.layoutParams.width  = (maxHeight / videoRatio).toInt()
                        textureView.layoutParams.height = (maxWidth * videoRatio).toInt()
                    }
                }
            }
        }
        // Passes false so measuring does not itself invalidate and request another layout;
        // super.onMeasure must come after so the children are measured with the params set above.
        setTextureAlignTo(textureAlignTo, false)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setOnVideoViewerListener(listener: OnVideoViewerListener) {
        onVideoViewerListener = listener
    }

    fun fullscreen(): Boolean {
        return fullscreen
    }

    /**
     * Does not request layout, so the new value takes effect on the next measure pass.
     */
    fun setFullscreen(full: Boolean) {
        fullscreen = full
    }

    fun adjustAspectRatio(): Boolean {
        return adjustAspectRatio
    }

    /**
     * Passing false for requestLayout changes the flag without triggering a redraw or relayout.
     */
    fun setAdjustAspectRatio(adjust: Boolean, requestLayout: Boolean = true) {
        adjustAspectRatio = adjust

        if (requestLayout) {
            invalidate()
            requestLayout()
        }
    }

    /**
     * All four rules are cleared first because rules persist on the LayoutParams, so an earlier
     * TOP would otherwise stay alongside a new BOTTOM; TOP and BOTTOM also center horizontally,
     * while CENTER centers on both axes.
     */
    fun setTextureAlignTo(alignTo: TextureAlignTo, requestLayout: Boolean = true) {
        textureAlignTo = alignTo
        (textureView.layoutParams as RelativeLayout.LayoutParams).apply {
            addRule(ALIGN_PARENT_TOP, 0)
            addRule(CENTER_IN_PARENT, 0)
            addRule(CENTER_HORIZONTAL, 0)
            addRule(ALIGN_PARENT_BOTTOM, 0)

            when (textureAlignTo) {
                TextureAlignTo.TOP -> {
                    addRule(ALIGN_PARENT_TOP)
                    addRule(CENTER_HORIZONTAL)
                }
                TextureAlignTo.BOTTOM -> {
                    addRule(ALIGN_PARENT_BOTTOM)
                    addRule(CENTER_HORIZONTAL)
                }
                else -> {
                    addRule(CENTER_IN_PARENT)
                }
            }
            textureView.layoutParams = this
        }

        if (requestLayout) {
            invalidate()
            requestLayout()
        }
    }
    
    /**
     * Each source setter hides the texture, restarts the player and then loads, so the old frame
     * stays hidden until the new video reaches PLAYING_STATE; the other setters below follow the
     * same order.
     */
    fun setVideoFromResources(resourceId: Int) {
        videoPlayerManager?.run {
            setTextureViewVisibility(false)
            restartMediaPlayer()
            loadVideoFromRaw(resourceId)
        }
    }

    fun setVideoFromFile(file: File) {
        videoPlayerManager?.run {
            setTextureViewVisibility(false)
            restartMediaPlayer()
            loadVideoFromFile(file)
        }
    }

    fun setVideoFromAssets(filename: String) {
        videoPlayerManager?.run {
            setTextureViewVisibility(false)
            restartMediaPlayer()
            loadVideoFromAssets(filename)
        }
    }

    fun setVideoFromUri(uri: Uri) {
        videoPlayerManager?.run {
            setTextureViewVisibility(false)
            restartMediaPlayer()
            loadVideoFromUri(uri)
        }
    }

    fun setVideoFromPath(path: String) {
        videoPlayerManager?.run {
            setTextureViewVisibility(false)
            restartMediaPlayer()
            loadVideoFromPath(path)
        }
    }

    fun play() {
        videoPlayerManager?.play()
    }

    fun pause() {
        videoPlayerManager?.pause()
    }

    fun stop() {
        videoPlayerManager?.stop()
    }

    fun seekTo(time: Int) {
        videoPlayerManager?.seekTo(time)
    }

    /**
     * Returns 0 when there is no manager, in whatever unit the manager reports.
     */
    fun getDuration(): Int {
        return videoPlayerManager?.getDuration() ?: 0
    }

    fun getCurrentTime(): Int {
        return videoPlayerManager?.getCurrentTime() ?: 0
    }

    fun isPlaying(): Boolean {
        return videoPlayerManager?.isPlaying() ?: false
    }

    fun adjustVolume(volume: Float) {
        videoPlayerManager?.adjustVolume(volume)
    }

    /**
     * Clearing the listener stops callbacks reaching the owner after the player is destroyed.
     */
    fun destroy() {
        videoPlayerManager?.destroy()
        videoSurfaceTexture = null
        onVideoViewerListener = null
    }

    /**
     * The latest texture is kept so INITIALIZED_STATE can hand it over again; only a non-null
     * texture reaches the player.
     */
    private fun setVideoSurfaceTexture(surfaceTexture: SurfaceTexture?) {
        videoSurfaceTexture = surfaceTexture
        videoSurfaceTexture?.run {
            videoPlayerManager?.setSurface(this)
        }
    }

    /**
     * Called from the player's size callback; requesting layout makes onMeasure recompute the
     * texture size from the new dimensions.
     */
    private fun setVideoSize(width: Int, height: Int, requestLayout: Boolean = true) {
        videoWidth = width
        videoHeight = height

        if (requestLayout) {
            invalidate()
            requestLayout()
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the texture in the layout, so its measured size and
     * alignment survive while hidden.
     */
    private fun setTextureViewVisibility(visible : Boolean) {
        textureView.visibility = if (visible) VISIBLE else INVISIBLE
    }

    /**
     * Scans all values for a matching integer, e.g. 2 gives CENTER, while 0 leaves alignTo null
     * and throws "Invalid parameter.".
     */
    @Throws(Exception::class)
    private fun getTextureAlignToByValue(value: Int): TextureAlignTo {
        var alignTo: TextureAlignTo? = null

        TextureAlignTo.values().forEach {
            if (it.value == value) {
                alignTo = it
            }
        }

        if(alignTo == null) {
            throw Exception("Invalid parameter.")
        }

        return alignTo!!
    }
}
