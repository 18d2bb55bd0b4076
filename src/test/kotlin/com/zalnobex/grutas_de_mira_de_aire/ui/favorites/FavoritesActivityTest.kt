/*
 * Checks one favourite's round trip through the favourites screen. The favourite is stored through
 * the use case before the activity is built. Its row is found through the RecyclerView's view
 * holder at position 0. Tapping the row must start the audio description with the favourites flag
 * and store the item as current. Removing it must show a toast and leave the empty-list title
 * visible.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.AudioDescriptionActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.FROM_FAVORITES_PARAM
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.testing.AppDriver
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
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
import org.robolectric.shadows.ShadowToast

/**
 * The favourites of a user whose English general-audio version is downloaded: the one favourite is listed, opens
 * its description, and is removed with its message, leaving the empty-list texts.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun favourite_isListedOpenedAndRemoved() {
        DownloadedApp.prepare("en", 1L)
        // The favourite is added before the activity exists, so that the list the screen loads on
        // creation already holds it.
        runBlocking { BaseApplication.addFavoriteUseCase(102L) }
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        AppDriver.settle()
        assertTrue(AppDriver.visibleTexts(favorites).contains("Organ"))

        // findViewHolderForAdapterPosition returns a holder only once the list is laid out, which
        // the setup and settle above ensure.
        val row = favorites.findViewById<RecyclerView>(R.id.view_favorites_recycler_view)!!
            .findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.view_favorite_btn)!!.performClick()
        AppDriver.settle()
        val opened = shadowOf(favorites).nextStartedActivity
        assertEquals(AudioDescriptionActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra(FROM_FAVORITES_PARAM, false))
        // Opening a favourite also stores item 102 as the current item in the app settings.
        assertEquals(102L, runBlocking { (BaseApplication.getAppSettingsUseCase() as DomainResult.Success).data.currentItemId })

        // The same row view is reused for removal. After it, the title text must be gone and the
        // empty-list title shown.
        row.findViewById<View>(R.id.view_favorite_remove_btn)!!.performClick()
        AppDriver.settle()
        assertEquals("Removed from favourites.", ShadowToast.getTextOfLatestToast())
        assertFalse(AppDriver.visibleTexts(favorites).contains("Organ"))
        assertTrue(favorites.findViewById<View>(R.id.view_favorites_empty_list_title)!!.isShown)
    }
}
