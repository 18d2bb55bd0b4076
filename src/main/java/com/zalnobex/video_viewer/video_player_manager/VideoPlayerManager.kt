/*
 * Defines how a video is loaded from several kinds of source, rendered onto a SurfaceTexture and
 * controlled, with outcomes reported as State and Error values. Implementations send these values
 * to a single registered listener.
 */
package com.zalnobex.video_viewer.video_player_manager

import android.graphics.SurfaceTexture
import android.net.Uri
import java.io.File

interface VideoPlayerManager {

    /**
     * Receives the State an implementation enters, any Error it maps a failure to, and new video
     * dimensions.
     */
    interface OnVideoListener{
        fun onStateChanged(state: State)
        fun onError(error: Error)
        fun videoSizeChanged(width: Int, height:Int)
    }

    fun setOnVideoListener(listener: OnVideoListener)
    fun loadVideoFromRaw(rawId: Int)
    fun loadVideoFromAssets(filename: String)
    fun loadVideoFromFile(file: File)
    fun loadVideoFromPath(path: String)
    fun loadVideoFromUri(uri: Uri)
    fun setSurface(surfaceTexture: SurfaceTexture)
    fun play()
    fun pause()
    fun stop()
    fun seekTo(time: Int)
    fun getDuration(): Int
    fun getCurrentTime(): Int
    fun isPlaying(): Boolean
    fun adjustVolume(volume: Float)
    fun restartMediaPlayer()
    fun destroy()

    enum class State{
        UNKNOWN_STATE,
        INITIALIZED_STATE,
        PLAYING_STATE,
        PAUSED_STATE,
        STOPPED_STATE,
        CONCLUDED_STATE
    }

    enum class Error{
        UNKNOWN_ERROR,
        IO_EXCEPTION_ERROR,
        ILLEGAL_ARGUMENT_ERROR,
        ILLEGAL_STATE_ERROR,
        MALFORMED_ERROR,
        UNSUPPORTED_ERROR,
        TIMED_OUT_ERROR
    }

}
