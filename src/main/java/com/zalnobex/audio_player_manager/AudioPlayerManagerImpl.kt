/*
 * Wraps one Android MediaPlayer and turns its callbacks and exceptions into the manager's State
 * and Error values for a single listener. The player is built in init. Each loader sets a data
 * source and calls prepareAsync, and the prepared callback later reports INITIALIZED_STATE. The
 * public methods and the player callbacks share the state and error fields. restartMediaPlayer
 * swaps in a fresh player, and destroy releases it, after which the player calls do nothing and
 * getDuration and getCurrentTime return 0.
 */
package com.zalnobex.audio_player_manager

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class AudioPlayerManagerImpl private constructor(private val context: Context) : AudioPlayerManager {
    /**
     * Cached last state; isPlaying reads this instead of asking the player.
     */
    private var state: AudioPlayerManager.State = AudioPlayerManager.State.UNKNOWN_STATE
    private var error: AudioPlayerManager.Error = AudioPlayerManager.Error.UNKNOWN_ERROR
    private var mediaPlayer: MediaPlayer? = null
    private var onAudioListener: AudioPlayerManager.OnAudioListener? = null
    override fun setOnAudioListener(listener: AudioPlayerManager.OnAudioListener) {
        this.onAudioListener = listener
    }

    override fun loadAudioFromRaw(rawId: Int) {
        val audioUri = Uri.parse("android.resource://${context.packageName}/$rawId")
        loadAudioFromUri(audioUri)
    }

    override fun loadAudioFromFile(file: File) {
        try {
            // If destroy has released the player, this block is skipped and no error is reported.
            // setDataSource throws IllegalStateException once a source is set, so loading again
            // needs restartMediaPlayer first.
            mediaPlayer?.apply {
                // The player keeps its own reference to the descriptor, so use can close the
                // stream right after setDataSource, before preparation.
                FileInputStream(file).use { inputStream ->
                    setDataSource(inputStream.fd)
                }
                // Preparation runs in the background, and readiness arrives later as
                // INITIALIZED_STATE from the prepared listener, so play should wait for it.
                prepareAsync()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.ILLEGAL_STATE_ERROR
            onAudioListener?.onError(error)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.ILLEGAL_ARGUMENT_ERROR
            onAudioListener?.onError(error)
        } catch (e: IOException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.IO_EXCEPTION_ERROR
            onAudioListener?.onError(error)
        }
    }

    override fun loadAudioFromAssets(filename: String) {
        try {
            mediaPlayer?.apply {
                // The offset and length pick this asset out of the packed file. A compressed asset
                // makes openFd throw, which lands in the IOException branch as IO_EXCEPTION_ERROR.
                context.assets.openFd(filename).use { afd ->
                    setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                }
                prepareAsync()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.ILLEGAL_STATE_ERROR
            onAudioListener?.onError(error)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.ILLEGAL_ARGUMENT_ERROR
            onAudioListener?.onError(error)
        } catch (e: IOException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.IO_EXCEPTION_ERROR
            onAudioListener?.onError(error)
        }
    }

    override fun loadAudioFromUri(uri: Uri) {
        try {
            mediaPlayer?.apply {
                // The Context form lets the player resolve content and android.resource schemes as
                // well as file URIs.
                setDataSource(context, uri)
                prepareAsync()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.ILLEGAL_STATE_ERROR
            onAudioListener?.onError(error)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.ILLEGAL_ARGUMENT_ERROR
            onAudioListener?.onError(error)
        } catch (e: IOException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.IO_EXCEPTION_ERROR
            onAudioListener?.onError(error)
        }
    }

    override fun loadAudioFromPath(path: String) {
        try {
            mediaPlayer?.apply {
                setDataSource(path)
                prepareAsync()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.ILLEGAL_STATE_ERROR
            onAudioListener?.onError(error)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.ILLEGAL_ARGUMENT_ERROR
            onAudioListener?.onError(error)
        } catch (e: IOException) {
            e.printStackTrace()
            error = AudioPlayerManager.Error.IO_EXCEPTION_ERROR
            onAudioListener?.onError(error)
        }
    }

    override fun play() {
        mediaPlayer?.apply {
            // The state changes only after start returns, so if start throws, the exception
            // reaches the caller uncaught and PLAYING_STATE is not reported.
            start()
            state = AudioPlayerManager.State.PLAYING_STATE
            onAudioListener?.onStateChanged(state)
        }
    }

    override fun pause() {
        mediaPlayer?.apply {
            // The player is the innermost receiver of apply, so this calls MediaPlayer's pause,
            // not this override.
            pause()
            state = AudioPlayerManager.State.PAUSED_STATE
            onAudioListener?.onStateChanged(state)
        }
    }

    override fun stop() {
        mediaPlayer?.apply {
            // A stopped player needs preparing again, and the loaders cannot reuse it, so
            // replaying goes through restartMediaPlayer and a new load.
            stop()
            state = AudioPlayerManager.State.STOPPED_STATE
            onAudioListener?.onStateChanged(state)
        }
    }

    override fun seekTo(time: Int) {
        try {
            mediaPlayer?.apply {
                // Time is in milliseconds. Only IllegalStateException is caught here, and it is
                // mapped without logging.
                seekTo(time)
            }
        } catch (e: IllegalStateException) {
            error = AudioPlayerManager.Error.ILLEGAL_STATE_ERROR
            onAudioListener?.onError(error)
        }
    }

    override fun getDuration(): Int {
        return mediaPlayer?.duration ?: 0
    }

    override fun getCurrentTime(): Int {
        return mediaPlayer?.currentPosition ?: 0
    }

    override fun isPlaying(): Boolean {
        // Stays true only until pause, stop, completion or an error callback changes the state.
        return state == AudioPlayerManager.State.PLAYING_STATE
    }

    override fun restartMediaPlayer() {
        // Releasing the old player first frees its native resources. The new player has no source,
        // so a load must follow, while the listener and the last state are kept.
        mediaPlayer?.release()
        mediaPlayer = null
        initializeMediaPlayer()
    }

    override fun destroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        onAudioListener = null
    }

    private fun initializeMediaPlayer() {
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.apply {
            isLooping = false
            setOnPreparedListener {
                state = AudioPlayerManager.State.INITIALIZED_STATE
                onAudioListener?.onStateChanged(state)
            }
            setOnCompletionListener {
                state = AudioPlayerManager.State.CONCLUDED_STATE
                onAudioListener?.onStateChanged(state)
            }
            // The switch reads extra, which carries the specific IO, MALFORMED, UNSUPPORTED or
            // TIMED_OUT codes; any other value maps to UNKNOWN_ERROR.
            setOnErrorListener { _: MediaPlayer?, _: Int, extra: Int ->
                when (extra) {
                    MediaPlayer.MEDIA_ERROR_IO -> {
                        error = AudioPlayerManager.Error.IO_EXCEPTION_ERROR
                        onAudioListener?.onError(error)
                    }

                    MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                        error = AudioPlayerManager.Error.MALFORMED_ERROR
                        onAudioListener?.onError(error)
                    }

                    MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                        error = AudioPlayerManager.Error.TIMED_OUT_ERROR
                        onAudioListener?.onError(error)
                    }

                    MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> {
                        error = AudioPlayerManager.Error.UNSUPPORTED_ERROR
                        onAudioListener?.onError(error)
                    }

                    else -> {
                        error = AudioPlayerManager.Error.UNKNOWN_ERROR
                        onAudioListener?.onError(error)
                    }
                }
                // The state drops to UNKNOWN_STATE without an onStateChanged call. Returning true
                // marks the error as handled, so the completion listener does not fire.
                state = AudioPlayerManager.State.UNKNOWN_STATE
                true
            }
        }
    }

    companion object {
        /**
         * Each call builds a new instance, so separate calls share no player; the lock only
         * serialises construction.
         */
        @Synchronized
        fun getInstance(context: Context): AudioPlayerManager {
            return AudioPlayerManagerImpl(context)
        }
    }

    init {
        // This runs after the property initializers above it, so the null assigned to mediaPlayer
        // there is replaced by the new player rather than overwriting it.
        initializeMediaPlayer()
    }
}
