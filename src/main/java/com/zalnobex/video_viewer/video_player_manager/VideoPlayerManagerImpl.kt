/*
 * Runs one android MediaPlayer at a time and turns what it does into the State and Error values of
 * VideoPlayerManager. Building an instance creates the player and registers its callbacks. Each
 * load method sets a data source and starts asynchronous preparation, and the prepared callback
 * then reports INITIALIZED_STATE. play, pause and stop call the player and then update a state
 * tracked here, while the player callbacks set INITIALIZED_STATE, CONCLUDED_STATE or
 * UNKNOWN_STATE. Failures from loading, seeking or playback are mapped to an Error, stored in
 * error and passed to the listener.
 */
package com.zalnobex.video_viewer.video_player_manager

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import com.zalnobex.video_viewer.video_player_manager.VideoPlayerManager.Error
import com.zalnobex.video_viewer.video_player_manager.VideoPlayerManager.OnVideoListener
import com.zalnobex.video_viewer.video_player_manager.VideoPlayerManager.State
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class VideoPlayerManagerImpl private constructor(context: Context) : VideoPlayerManager {

    private val context: Context = context
    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var onVideoListener: OnVideoListener? = null
    /**
     * Changed only by play, pause, stop and the player callbacks; isPlaying reads this field, not
     * the player.
     */
    private var state = State.UNKNOWN_STATE
    /**
     * Holds the most recently reported error and is never reset to UNKNOWN_ERROR after a success.
     */
    private var error = Error.UNKNOWN_ERROR

    companion object {

        /**
         * Creates a new instance on every call, so two calls give two independent players; the
         * lock is held only while the constructor runs.
         */
        fun getInstance(context: Context): VideoPlayerManager {
            synchronized(this) {
                return VideoPlayerManagerImpl(context)
            }
        }

    }

    /**
     * Runs on construction, so mediaPlayer is set until destroy or restartMediaPlayer clears it.
     */
    init {
        initializeMediaPlayer()
    }

    override fun setOnVideoListener(listener: OnVideoListener) {
        this.onVideoListener = listener
    }

    override fun loadVideoFromRaw(rawId: Int) {
        val uriPath = "android.resource://${context.packageName}/${rawId}"
        val uri = Uri.parse(uriPath)
        loadVideoFromUri(uri)
    }

    override fun loadVideoFromFile(file: File) {
        try {
            // Returns silently without reporting an error when the player has already been
            // released.
            val player = mediaPlayer ?: return
            // use closes the stream once setDataSource has taken the descriptor; prepareAsync then
            // returns at once, and readiness arrives later through the prepared callback.
            FileInputStream(file).use {
                player.setDataSource(it.fd)
            }
            player.prepareAsync()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
            error = Error.ILLEGAL_STATE_ERROR
            onVideoListener?.onError(error)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
            error = Error.ILLEGAL_ARGUMENT_ERROR
            onVideoListener?.onError(error)
        } catch (exception: IOException) {
            exception.printStackTrace()
            error = Error.IO_EXCEPTION_ERROR
            onVideoListener?.onError(error)
        }
    }

    override fun loadVideoFromAssets(filename: String) {
        try {
            val player = mediaPlayer ?: return
            // The offset and length select the asset's bytes inside the shared descriptor, so the
            // whole descriptor cannot be passed on its own.
            context.assets.openFd(filename).use {
                player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            player.prepareAsync()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
            error = Error.ILLEGAL_STATE_ERROR
            onVideoListener?.onError(error)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
            error = Error.ILLEGAL_ARGUMENT_ERROR
            onVideoListener?.onError(error)
        } catch (exception: IOException) {
            exception.printStackTrace()
            error = Error.IO_EXCEPTION_ERROR
            onVideoListener?.onError(error)
        }
    }

    override fun loadVideoFromUri(uri: Uri) {
        try {
            // With no player, both calls are skipped and nothing is reported.
            val player = mediaPlayer
            player?.setDataSource(this.context, uri)
            player?.prepareAsync()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
            error = Error.ILLEGAL_STATE_ERROR
            onVideoListener?.onError(error)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
            error = Error.ILLEGAL_ARGUMENT_ERROR
            onVideoListener?.onError(error)
        } catch (exception: IOException) {
            exception.printStackTrace()
            error = Error.IO_EXCEPTION_ERROR
            onVideoListener?.onError(error)
        }
    }

    override fun loadVideoFromPath(path: String) {
        try {
            val player = mediaPlayer
            player?.setDataSource(path)
            player?.prepareAsync()
        } catch (exception: IllegalStateException) {
            exception.printStackTrace()
            error = Error.ILLEGAL_STATE_ERROR
            onVideoListener?.onError(error)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
            error = Error.ILLEGAL_ARGUMENT_ERROR
            onVideoListener?.onError(error)
        } catch (exception: IOException) {
            exception.printStackTrace()
            error = Error.IO_EXCEPTION_ERROR
            onVideoListener?.onError(error)
        }
    }

    override fun setSurface(surfaceTexture: SurfaceTexture) {
        val player = mediaPlayer ?: return
        // A new Surface wraps the texture on every call; the one it replaces is released.
        val previous = surface
        surface = Surface(surfaceTexture)
        player.setSurface(surface)
        // Released only after the player has switched to the new surface, so the player is never
        // left pointing at a released one.
        previous?.release()
    }

    override fun play() {
        val player = mediaPlayer ?: return
        // The state is set and the listener notified only after start returns.
        player.start()
        state = State.PLAYING_STATE
        onVideoListener?.onStateChanged(state)
    }

    override fun pause() {
        val player = mediaPlayer ?: return
        player.pause()
        state = State.PAUSED_STATE
        onVideoListener?.onStateChanged(state)
    }

    override fun stop() {
        val player = mediaPlayer ?: return
        player.stop()
        state = State.STOPPED_STATE
        onVideoListener?.onStateChanged(state)
    }

    /**
     * time is in milliseconds; an IllegalStateException from seeking is turned into
     * ILLEGAL_STATE_ERROR instead of propagating.
     */
    override fun seekTo(time: Int) {
        try{
            val player = mediaPlayer
            player?.seekTo(time)
        }catch (exception: IllegalStateException){
            error = Error.ILLEGAL_STATE_ERROR
            onVideoListener?.onError(error)
        }
    }

    override fun getDuration(): Int {
        // Returns 0 when there is no player; otherwise the player's duration in milliseconds.
        return this.mediaPlayer?.duration ?: 0
    }

    override fun getCurrentTime(): Int {
        return this.mediaPlayer?.currentPosition ?: 0
    }

    override fun isPlaying(): Boolean {
        // Becomes false after completion (CONCLUDED_STATE) or after an error (UNKNOWN_STATE), even
        // though no pause was requested.
        return (state == State.PLAYING_STATE)
    }

    override fun adjustVolume(volume: Float) {
        val player = mediaPlayer
        // The same value is applied to the left and right channels; MediaPlayer takes values from
        // 0.0 to 1.0.
        player?.setVolume(volume, volume)
    }

    /**
     * The listener and the tracked state stay as they were; the new player has no data source or
     * surface until a load method and setSurface are called again.
     */
    override fun restartMediaPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        initializeMediaPlayer()
    }

    /**
     * Afterwards the player-backed calls do nothing, and getDuration and getCurrentTime return 0;
     * restartMediaPlayer would create a new player.
     */
    override fun destroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        surface?.release()
        surface = null
        onVideoListener = null
    }

    private fun initializeMediaPlayer() {
        val player = MediaPlayer()
        // With looping off, the end of the video fires the completion callback, which moves the
        // state to CONCLUDED_STATE.
        player.isLooping = false
        player.setOnPreparedListener {
            state = State.INITIALIZED_STATE
            onVideoListener?.onStateChanged(state)
        }
        player.setOnCompletionListener {
            state = State.CONCLUDED_STATE
            onVideoListener?.onStateChanged(state)
        }
        // The extra code selects the Error, and codes not listed here map to UNKNOWN_ERROR. The
        // state is reset only after the listener has been told, and returning true marks the error
        // handled, so the completion callback does not run as well.
        player.setOnErrorListener { _, _, extra ->
            when (extra) {
                MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                    error = Error.MALFORMED_ERROR
                    onVideoListener?.onError(error)
                }
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                    error = Error.TIMED_OUT_ERROR
                    onVideoListener?.onError(error)
                }
                MediaPlayer.MEDIA_ERROR_IO -> {
                    error = Error.IO_EXCEPTION_ERROR
                    onVideoListener?.onError(error)
                }
                MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> {
                    error = Error.UNSUPPORTED_ERROR
                    onVideoListener?.onError(error)
                }
                else -> {
                    error = Error.UNKNOWN_ERROR
                    onVideoListener?.onError(error)
                }
            }
            state = State.UNKNOWN_STATE
            true
        }
        // Forwards the dimensions unchanged; nothing here stores them.
        player.setOnVideoSizeChangedListener { _, width, height ->
            onVideoListener?.videoSizeChanged(width, height)
        }
        // The field is assigned only after every callback has been registered.
        mediaPlayer = player
    }
}
