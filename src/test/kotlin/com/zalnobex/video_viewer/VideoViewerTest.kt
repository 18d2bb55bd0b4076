/*
 * Tests VideoViewer on top of Robolectric's ShadowMediaPlayer, recording each listener callback in
 * events so their order can be asserted. One test prepares a file, then plays, pauses and seeks,
 * checking the duration, the position and the exact callbacks that fired. The other test shows
 * that a missing file produces only an error callback. That callback comes at once, without idling
 * the looper.
 */
package com.zalnobex.video_viewer

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoViewerTest {

    private lateinit var activity: Activity
    private lateinit var videoViewer: VideoViewer
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // Every data source (the app opens a file descriptor) is a 10 s video, prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10000, 0) }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.vv_textureAlignTo, "top")
            .build()
        videoViewer = VideoViewer(activity, attrs)
        activity.setContentView(videoViewer)
        videoViewer.setOnVideoViewerListener(object : VideoViewer.OnVideoViewerListener {
            override fun onVideoInitialized() { events += "initialized" }
            override fun onVideoPlaying() { events += "playing" }
            override fun onVideoPaused() { events += "paused" }
            override fun onVideoStopped() { events += "stopped" }
            override fun onVideoConcluded() { events += "concluded" }
            override fun onVideoError() { events += "error" }
        })
    }

    @Test
    fun preparesPlaysPausesAndSeeksAVideoFile() {
        // The bytes are irrelevant: the media info provider in setUp decides the duration. The
        // file only has to exist so it can be opened.
        val file = File(activity.filesDir, "video.mp4").apply { writeBytes(ByteArray(16)) }
        assertEquals(TextureAlignTo.TOP, videoViewer.textureAlignTo)

        videoViewer.setVideoFromFile(file)
        // Idling lets the preparation finish, which fires the initialized callback and makes the
        // duration readable.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10000, videoViewer.getDuration())

        videoViewer.play()
        assertTrue(videoViewer.isPlaying())
        videoViewer.pause()
        // Seeking while paused moves the position to 3000 ms without starting playback.
        videoViewer.seekTo(3000)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(videoViewer.isPlaying())
        assertEquals(3000, videoViewer.getCurrentTime())
        // Seeking fires no callback of its own, so these three events are the full list.
        assertEquals(listOf("initialized", "playing", "paused"), events)
    }

    @Test
    fun aMissingFileReportsAnError() {
        videoViewer.setVideoFromFile(File(activity.filesDir, "missing.mp4"))

        // The error is reported during the call, so no looper idling is needed, and no other
        // callback comes before it.
        assertEquals(listOf("error"), events)
    }
}
