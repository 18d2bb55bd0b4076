/*
 * Drives the AudioPlayerManagerImpl singleton against Robolectric's ShadowMediaPlayer, recording
 * every state and error it reports. The tests check the state sequence of a normal playback and
 * how a player error is reported.
 */
package com.zalnobex.audio_player_manager

import android.content.Context
import android.media.MediaPlayer
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioPlayerManagerImplTest {
    private val states = mutableListOf<AudioPlayerManager.State>()
    private val errors = mutableListOf<AudioPlayerManager.Error>()
    /**
     * JUnit builds a new test object for each test, so the listener set here records into that
     * test's own states and errors lists.
     */
    private val player = AudioPlayerManagerImpl.getInstance(RuntimeEnvironment.getApplication()).apply {
        setOnAudioListener(object : AudioPlayerManager.OnAudioListener {
            override fun onStateChanged(state: AudioPlayerManager.State) { states.add(state) }
            override fun onError(error: AudioPlayerManager.Error) { errors.add(error) }
        })
    }

    @Test
    fun preparesPlaysPausesSeeksAndReportsTheEnd() {
        // Registers the path as a 10,000 ms clip with no preparation delay, so preparing completes
        // as soon as the main looper is idled.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/files/item.mp3"), ShadowMediaPlayer.MediaInfo(10_000, 0))

        player.loadAudioFromPath("/files/item.mp3")
        // Idling the main looper runs the queued prepare callback before the state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AudioPlayerManager.State.INITIALIZED_STATE, states.last())
        assertEquals(10_000, player.getDuration())

        player.play()
        assertTrue(player.isPlaying())
        player.seekTo(4_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4_000, player.getCurrentTime())
        player.pause()
        assertFalse(player.isPlaying())
        assertEquals(AudioPlayerManager.State.PAUSED_STATE, states.last())

        player.play()
        // Playback resumes at 4,000 ms. Seven more seconds reach 11,000 ms, past the 10,000 ms
        // end, so completion fires and the last state is CONCLUDED_STATE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(AudioPlayerManager.State.CONCLUDED_STATE, states.last())
        assertTrue(errors.isEmpty())
    }

    @Test
    fun reportsAPlayerErrorByItsKind() {
        val info = ShadowMediaPlayer.MediaInfo(10_000, 0)
        // Schedules an error 1,000 ms into playback, with MEDIA_ERROR_UNKNOWN as the kind and
        // MEDIA_ERROR_IO as the extra code. Idling two seconds passes that point, so the manager
        // must report the error exactly once, as IO_EXCEPTION_ERROR, and stop playing.
        info.scheduleErrorAtOffset(1_000, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/files/broken.mp3"), info)

        player.loadAudioFromPath("/files/broken.mp3")
        shadowOf(Looper.getMainLooper()).idle()
        player.play()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf(AudioPlayerManager.Error.IO_EXCEPTION_ERROR), errors)
        assertFalse(player.isPlaying())
    }
}
