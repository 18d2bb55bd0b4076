/*
 * Covers the sign-language description screen with Portuguese sign-language content, opened on
 * item 102. setUp sets the media player's reported length before any player is created. It stores
 * the current section and item in the settings, then builds the activity with the favourites flag
 * off. One test drives the video and only idles the main looper, so time does not pass; later it
 * advances the clock on purpose to reach the end. The other test steps between items and uses the
 * description, favourite and share buttons. It retries settling until a condition holds, so slow
 * background work does not fail it.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.testing.AppDriver
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
import com.zalnobex.video_viewer.VideoViewer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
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

    private lateinit var screen: SignLanguageDescriptionActivity

    @Before
    fun setUp() {
        // Every media source reports a length of 10,000 ms, so idling 11 s below plays past the
        // end.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val settings = DownloadedApp.prepare("pt", 3L)
        // The screen takes its item from the settings, so these must be stored before the activity
        // is built.
        runBlocking { BaseApplication.updateAppSettingsUseCase(settings.copy(currentSectionId = 1L, currentItemId = 102L)) }
        screen = Robolectric.buildActivity(SignLanguageDescriptionActivity::class.java,
            Intent().putExtra(FROM_FAVORITES_PARAM, false)).setup().get()
        AppDriver.settle()
    }

    private fun title() = screen.findViewById<TextView>(R.id.view_sign_language_description_title).text.toString()

    @Test
    fun video_playsSkipsAndPauses() {
        assertEquals("Órgão", title())
        val video = screen.findViewById<VideoViewer>(R.id.view_sign_language_description_video_viewer)
        // taps run only what is due now, so that the player's clock stands still
        fun tap(id: Int) {
            screen.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tap(R.id.view_sign_language_description_play_pause_btn)
        assertTrue(video.isPlaying())
        // Worked case: the clock does not move between taps, so one skip forward moves the time
        // from start to exactly start + 2,000 ms.
        val start = video.getCurrentTime()
        tap(R.id.view_sign_language_description_skip_forward_btn)
        assertEquals(start + 2_000, video.getCurrentTime())
        tap(R.id.view_sign_language_description_play_pause_btn)
        assertFalse(video.isPlaying())

        // played to the end, the video offers the next item
        tap(R.id.view_sign_language_description_play_pause_btn)
        // 11 s of looper time passes the 10 s end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Settles at most ten more times, stopping once the next-item panel has a title.
        repeat(10) { if (screen.findViewById<TextView?>(R.id.view_next_item_title)?.text.isNullOrEmpty()) AppDriver.settle() }
        assertEquals("3. Cascata", screen.findViewById<TextView>(R.id.view_next_item_title).text.toString())
        // a finger on the panel's start button, not the gallery bar that peeks below it
        AppDriver.touch(screen, screen.findViewById(R.id.view_next_item_start_btn))
        repeat(10) { if (title() != "Cascata") AppDriver.settle() }
        assertEquals("Cascata", title())
    }

    @Test
    fun nextItem_textFavouriteAndShare() {
        fun tap(id: Int, until: () -> Boolean) {
            screen.findViewById<View>(id).performClick()
            // settles again while background work is still running (a loaded machine)
            repeat(10) { if (!until()) AppDriver.settle() }
        }
        // The titles go Órgão to Cascata to Lago, then back to Cascata. Each tap waits for its
        // title.
        tap(R.id.view_sign_language_description_next_btn) { title() == "Cascata" }
        tap(R.id.view_sign_language_description_next_btn) { title() == "Lago" }
        tap(R.id.view_sign_language_description_previous_btn) { title() == "Cascata" }
        assertEquals("Cascata", title())
        // each newly loaded item's video enables play
        val video = screen.findViewById<VideoViewer>(R.id.view_sign_language_description_video_viewer)
        assertTrue(screen.findViewById<View>(R.id.view_sign_language_description_play_pause_btn).isEnabled)
        tap(R.id.view_sign_language_description_play_pause_btn) { video.isPlaying() }
        assertTrue(video.isPlaying())
        tap(R.id.view_sign_language_description_play_pause_btn) { !video.isPlaying() }
        tap(R.id.view_sign_language_description_textual_description_btn) {
            screen.findViewById<TextView?>(R.id.view_textual_description_description)?.text?.isNotBlank() == true }
        assertTrue(screen.findViewById<TextView>(R.id.view_textual_description_description).text.isNotBlank())
        // Back is pressed while the textual description is shown; the taps that follow use the
        // screen's own buttons.
        screen.onBackPressed()
        AppDriver.settle()
        // The lambda reads the favourite ids again on each call, so the wait below sees the stored
        // change.
        val favourites = { runBlocking { (BaseApplication.getFavoriteItemsUseCase() as DomainResult.Success).data.map { it.id } } }
        // The current item, Cascata, is stored as favourite 103.
        tap(R.id.view_sign_language_description_favorite_btn) { favourites().isNotEmpty() }
        assertEquals(listOf(103L), favourites())
        // Share starts a wrapping intent. Its inner intent carries a stream URI whose authority
        // must be the app's own provider.
        tap(R.id.view_sign_language_description_share_btn) { shadowOf(screen).peekNextStartedActivity() != null }
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.zalnobex.grutas_de_mira_de_aire.provider", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
    }
}
