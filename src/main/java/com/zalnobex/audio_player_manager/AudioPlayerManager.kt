/*
 * Declares the contract for a single-track audio player: a caller registers a listener, loads one
 * source through a loader, then drives playback with play, pause, stop and seekTo. State changes
 * and errors come back through the listener callbacks.
 */
package com.zalnobex.audio_player_manager

import android.net.Uri
import java.io.File

interface AudioPlayerManager {
    interface OnAudioListener {
        fun onStateChanged(state: State)
        fun onError(error: Error)
    }

    enum class State {
        UNKNOWN_STATE,
        INITIALIZED_STATE,
        PLAYING_STATE,
        PAUSED_STATE,
        STOPPED_STATE,
        CONCLUDED_STATE
    }

    enum class Error {
        UNKNOWN_ERROR,
        IO_EXCEPTION_ERROR,
        ILLEGAL_ARGUMENT_ERROR,
        ILLEGAL_STATE_ERROR,
        MALFORMED_ERROR,
        UNSUPPORTED_ERROR,
        TIMED_OUT_ERROR
    }

    fun setOnAudioListener(listener: OnAudioListener)
    fun loadAudioFromFile(file: File)
    fun loadAudioFromAssets(filename: String)
    fun loadAudioFromUri(uri: Uri)
    fun loadAudioFromRaw(rawId: Int)
    fun loadAudioFromPath(path: String)
    fun play()
    fun pause()
    fun stop()
    /**
     * Position arguments and the results of getDuration and getCurrentTime share one time unit.
     */
    fun seekTo(time: Int)
    fun getDuration(): Int
    fun getCurrentTime(): Int
    fun isPlaying(): Boolean
    fun restartMediaPlayer()
    fun destroy()
}
