/*
 * Drives the audio description screen through clicks and looper settling. After each step it
 * checks the player, the titles, the stored settings, the bottom sheets, the favourites and the
 * share intent. setUp stores the current item before the activity is built, so the screen opens on
 * it. The helpers read back the title, the settings, the favourites and a sheet's state for the
 * assertions.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.page_viewer.PageViewer
import com.zalnobex.testing.AppDriver
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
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
import org.robolectric.shadows.ShadowToast

/**
 * The audio description screen with the English general-audio version downloaded from the stand-in server,
 * opened on point 102 ("Organ", the second of six) as the list opens it; the host's media player reports 10 s.
 */
@RunWith(RobolectricTestRunner::class)
class AudioDescriptionActivityTest {

    @get:Rule
    val server = ContentServerRule()

    private lateinit var screen: AudioDescriptionActivity
    /**
     * A getter, so every use reads BaseApplication.audioPlayerManager afresh instead of keeping
     * the value from construction.
     */
    private val player get() = BaseApplication.audioPlayerManager

    @Before
    fun setUp() {
        // Every media source reports 10,000 ms with no preparation delay, so each item's audio
        // lasts 10 s and is prepared once the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
        val settings = DownloadedApp.prepare("en", 1L)
        // Section 1 and item 102 are stored before the activity is built, so the screen opens on
        // that item.
        runBlocking { BaseApplication.updateAppSettingsUseCase(settings.copy(currentSectionId = 1L, currentItemId = 102L)) }
        // With FROM_FAVORITES_PARAM false, next and previous walk the section's items.
        // fromFavourites_walksTheFavourites builds a second screen with true instead.
        screen = Robolectric.buildActivity(AudioDescriptionActivity::class.java,
            Intent().putExtra(FROM_FAVORITES_PARAM, false)).setup().get()
        AppDriver.settle()
    }

    /** Taps and settles; with settle = false (while the audio plays) runs only what is due now, so the player's clock stands still. */
    private fun tap(id: Int, settle: Boolean = true) {
        screen.findViewById<View>(id).performClick()
        if (settle) AppDriver.settle() else shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The cast throws if the use case fails, which ends the test at that point.
     */
    private fun settings() = runBlocking { (BaseApplication.getAppSettingsUseCase() as DomainResult.Success).data }

    /** Settles again while the background work that [done] waits for is still running (a loaded machine). */
    private fun settleUntil(done: () -> Boolean) {
        // Allows at most ten extra settles. If done() is still false after them, it returns anyway
        // and the following assertion fails.
        repeat(10) { if (done()) return; AppDriver.settle() }
    }

    private fun favourites() = runBlocking { (BaseApplication.getFavoriteItemsUseCase() as DomainResult.Success).data.map { it.id } }

    private fun title() = screen.findViewById<TextView>(R.id.view_audio_description_title).text.toString()

    /**
     * Returns the BottomSheetBehavior state of the view with that id, such as STATE_EXPANDED,
     * STATE_COLLAPSED or STATE_HIDDEN.
     */
    private fun sheet(id: Int) = BottomSheetBehavior.from(screen.findViewById<View>(id)).state

    @Test
    fun audio_playsSkipsAndPauses() {
        assertEquals("Organ", title())
        // Passing settle = false keeps the player's time still, so the skips below can be measured
        // exactly.
        tap(R.id.view_audio_description_play_pause_btn, settle = false)
        assertTrue(player.isPlaying())
        val start = player.getCurrentTime()
        repeat(3) { tap(R.id.view_audio_description_skip_forward_btn, settle = false) }
        // Three forward skips add 6,000 ms, so one forward skip is 2,000 ms.
        assertEquals(start + 6_000, player.getCurrentTime())
        tap(R.id.view_audio_description_skip_back_btn, settle = false)
        // One back skip takes start + 6,000 down to start + 1,000, so a back skip is 5,000 ms.
        assertEquals(start + 1_000, player.getCurrentTime())
        // the progress bar follows at the next time tick (every 300 ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Another 300 ms of playback puts the bar between start + 1,000 and start + 1,300.
        assertTrue(screen.findViewById<ProgressBar>(R.id.view_audio_description_progress_bar).progress in start + 1_000..start + 1_300)
        tap(R.id.view_audio_description_play_pause_btn, settle = false)
        assertFalse(player.isPlaying())
    }

    @Test
    fun nextAndPreviousItem() {
        // Next from Organ (102) loads Waterfall and stores 103 as the current item. A second next
        // reaches Lake, and previous returns to Waterfall.
        tap(R.id.view_audio_description_next_btn)
        settleUntil { title() == "Waterfall" }
        assertEquals("Waterfall", title())
        assertEquals(103L, settings().currentItemId)
        tap(R.id.view_audio_description_next_btn)
        settleUntil { title() == "Lake" }
        tap(R.id.view_audio_description_previous_btn)
        settleUntil { title() == "Waterfall" }
        // each newly loaded item's audio enables play, though it is as long as the last one's
        assertTrue(screen.findViewById<View>(R.id.view_audio_description_play_pause_btn).isEnabled)
        tap(R.id.view_audio_description_play_pause_btn, settle = false)
        assertTrue(player.isPlaying())
        tap(R.id.view_audio_description_play_pause_btn)
        // Two previous taps go from Waterfall to Organ to Entrance. Entrance is the first item, so
        // previous is disabled there.
        tap(R.id.view_audio_description_previous_btn)
        tap(R.id.view_audio_description_previous_btn)
        settleUntil { title() == "Entrance" }
        assertEquals("Entrance", title())
        assertFalse(screen.findViewById<View>(R.id.view_audio_description_previous_btn).isEnabled)
    }

    @Test
    fun textualDescription_changesFontSizeAndBackHidesIt() {
        // The description text arrives through background work, so the test settles until it is
        // not blank.
        tap(R.id.view_audio_description_textual_description_btn)
        settleUntil { screen.findViewById<TextView?>(R.id.view_textual_description_description)?.text?.isNotBlank() == true }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(R.id.activity_audio_description_textual_description_bottom_sheet_layout))
        val description = screen.findViewById<TextView>(R.id.view_textual_description_description)
        assertTrue(description.text.isNotBlank())
        // The text starts at normal_size. One tap on the font size button switches it to
        // large_size and stores fontSizeId 2.
        assertEquals(screen.resources.getDimension(R.dimen.normal_size), description.textSize)
        tap(R.id.view_textual_description_font_size_btn)
        val large = screen.resources.getDimension(R.dimen.large_size)
        settleUntil { description.textSize == large }
        assertEquals(large, description.textSize)
        assertEquals(2, settings().fontSizeId)
        // The first back press only hides the open sheet. The second one finishes the activity.
        screen.onBackPressed()
        AppDriver.settle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(R.id.activity_audio_description_textual_description_bottom_sheet_layout))
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        AppDriver.settle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun gallery_opensAndCloses() {
        val gallery = R.id.activity_audio_description_image_gallery_bottom_sheet_layout
        // The gallery holds two pages for this item. Closing it collapses the sheet rather than
        // hiding it.
        assertEquals(2, screen.findViewById<PageViewer>(R.id.view_image_gallery_page_viewer).getPageCount())
        tap(R.id.view_image_gallery_open_btn)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet(gallery))
        tap(R.id.view_image_gallery_close_btn)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(gallery))
    }

    @Test
    fun nextItem_isOfferedAtTheEndAndStarted() {
        tap(R.id.view_audio_description_play_pause_btn, settle = false)
        // Eleven seconds run past the 10 s end of the audio, so the next-item panel appears,
        // offering the third item, Waterfall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        settleUntil { screen.findViewById<TextView?>(R.id.view_next_item_title)?.text?.isNotEmpty() == true }
        assertEquals("3. Waterfall", screen.findViewById<TextView>(R.id.view_next_item_title).text.toString())
        // a finger on the panel's start button, not the gallery bar that peeks below it
        AppDriver.touch(screen, screen.findViewById(R.id.view_next_item_start_btn))
        settleUntil { title() == "Waterfall" }
        assertEquals("Waterfall", title())
        // Starting the next item removes the panel, so its title view is no longer found.
        assertTrue(screen.findViewById<View?>(R.id.view_next_item_title) == null)
    }

    @Test
    fun fromFavourites_walksTheFavourites() {
        // With favourites 101 and 103, Organ is skipped: next from Entrance goes straight to
        // Waterfall, the last favourite, where next is disabled.
        runBlocking { listOf(101L, 103L).forEach { BaseApplication.addFavoriteUseCase(it) } }
        runBlocking { BaseApplication.updateAppSettingsUseCase(settings().copy(currentItemId = 101L)) }
        // A new activity with FROM_FAVORITES_PARAM true replaces the one built in setUp.
        screen = Robolectric.buildActivity(AudioDescriptionActivity::class.java,
            Intent().putExtra(FROM_FAVORITES_PARAM, true)).setup().get()
        AppDriver.settle()
        assertEquals("Entrance", title())
        tap(R.id.view_audio_description_next_btn)
        settleUntil { title() == "Waterfall" }
        assertEquals("Waterfall", title())
        assertFalse(screen.findViewById<View>(R.id.view_audio_description_next_btn).isEnabled)
    }

    @Test
    fun favourite_isAddedAndRemoved() {
        tap(R.id.view_audio_description_favorite_btn)
        // Adding a favourite shows a toast. The test waits for it, then finds 102 in the
        // favourites.
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(listOf(102L), favourites())
        val added = ShadowToast.getTextOfLatestToast()
        tap(R.id.view_audio_description_favorite_btn)
        // Removing the favourite shows a toast with different text, which is what this wait
        // compares against.
        settleUntil { ShadowToast.getTextOfLatestToast() != added }
        assertEquals(listOf<Long>(), favourites())
        assertTrue(added.isNotEmpty() && ShadowToast.getTextOfLatestToast() != added)
    }

    @Test
    fun share_sendsTheItemImageThroughTheFileProvider() {
        tap(R.id.view_audio_description_share_btn)
        settleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        // The share button starts a chooser. Its inner send intent carries the current item's
        // social image as a content URI under the app's file provider authority.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("com.zalnobex.grutas_de_mira_de_aire.provider", uri.authority)
        assertTrue(uri.path!!.endsWith("p102_social.png"))
    }
}
