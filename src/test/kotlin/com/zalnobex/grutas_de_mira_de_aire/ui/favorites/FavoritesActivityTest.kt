package com.zalnobex.grutas_de_mira_de_aire.ui.favorites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.AudioDescriptionActivity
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

@RunWith(RobolectricTestRunner::class)
class FavoritesActivityTest {

    @get:Rule
    val server = ContentServerRule()

    @Test
    fun favourite_isListedOpenedAndRemoved() {
        DownloadedApp.prepare("en", 1L)
        runBlocking { BaseApplication.addFavoriteUseCase(102L) }
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        AppDriver.settle()
        assertTrue(AppDriver.visibleTexts(favorites).contains("Organ"))

        val row = favorites.findViewById<RecyclerView>(R.id.view_favorites_recycler_view)
            .findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.view_favorite_btn).performClick()
        AppDriver.settle()
        assertEquals(AudioDescriptionActivity::class.java.name,
            shadowOf(favorites).nextStartedActivity.component!!.className)

        row.findViewById<View>(R.id.view_favorite_remove_btn).performClick()
        AppDriver.settle()
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        assertFalse(AppDriver.visibleTexts(favorites).contains("Organ"))
        assertTrue(favorites.findViewById<View>(R.id.view_favorites_empty_list_title).isShown)
    }
}
