package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.testing.AppDriver
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
import com.zalnobex.video_viewer.VideoViewer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The sign language screen with the Portuguese sign-language version downloaded from the stand-in server, opened
 * on point 102 as the list opens it; the host's media player reports a 10 s video.
 */
@RunWith(RobolectricTestRunner::class)
class SignLanguageDescriptionActivityTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun video_playsSkipsAndPauses() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val settings = DownloadedApp.prepare("pt", 3L)
        runBlocking { BaseApplication.updateAppSettingsUseCase(settings.copy(currentSectionId = 1L, currentItemId = 102L)) }
        val screen = Robolectric.buildActivity(SignLanguageDescriptionActivity::class.java,
            Intent().putExtra(FROM_FAVORITES_PARAM, false)).setup().get()
        AppDriver.settle()
        assertEquals("Órgão", screen.findViewById<TextView>(R.id.view_sign_language_description_title).text.toString())
        val video = screen.findViewById<VideoViewer>(R.id.view_sign_language_description_video_viewer)
        // taps run only what is due now, so that the player's clock stands still
        fun tap(id: Int) {
            screen.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap(R.id.view_sign_language_description_play_pause_btn)
        assertTrue(video.isPlaying())
        val start = video.getCurrentTime()
        tap(R.id.view_sign_language_description_skip_forward_btn)
        assertEquals(start + 2_000, video.getCurrentTime())
        tap(R.id.view_sign_language_description_play_pause_btn)
        assertFalse(video.isPlaying())
    }
}
