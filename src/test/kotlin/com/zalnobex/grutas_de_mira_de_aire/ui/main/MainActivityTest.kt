package com.zalnobex.grutas_de_mira_de_aire.ui.main

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.AudioDescriptionActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.credits.CreditsActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.FavoritesActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.information.InformationActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.RestaurantActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.settings.SettingsActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.WhoAreWeActivity
import com.zalnobex.testing.AppDriver
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.domain.util.DomainResult

/**
 * The main screen with an English general-audio version downloaded from the stand-in server: the list tab,
 * the numeric keyboard tab and the drawer, driven by taps.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val server = ContentServerRule()

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        DownloadedApp.prepare("en", 1L)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppDriver.settle()
    }

    private fun tap(id: Int, activity: Activity = main) {
        activity.findViewById<View>(id).performClick()
        AppDriver.settle()
    }

    private fun currentItemId(): Long = runBlocking {
        (BaseApplication.getAppSettingsUseCase() as DomainResult.Success).data.currentItemId
    }

    @Test
    fun listTab_showsTheTourItems_andATapOpensTheItemsDescription() {
        assertTrue(AppDriver.visibleTexts(main).containsAll(listOf("Entrance", "Organ", "Lake", "Exit")))
        val list = main.findViewById<RecyclerView>(R.id.view_list_items_recycler_view)
        list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.view_item_btn).performClick()
        AppDriver.settle()

        assertEquals(AudioDescriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(201L, currentItemId())
    }

    @Test
    fun numericKeyboard_openTheTypedNumber_andRefusesANumberWithNoItem() {
        tap(R.id.bottom_navigation_view_numeric_keyboard_btn)
        assertEquals("Keyboard", main.findViewById<TextView>(R.id.activity_main_toolbar_title).text.toString())
        tap(R.id.view_numeric_keyboard_digit_nine_btn)
        tap(R.id.view_numeric_keyboard_digit_one_btn)
        tap(R.id.view_numeric_keyboard_confirm_btn)
        val dialog = main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().single()
        assertTrue(dialog.dialog!!.isShowing)

        tap(R.id.view_numeric_keyboard_delete_btn)
        tap(R.id.view_numeric_keyboard_delete_btn)
        tap(R.id.view_numeric_keyboard_digit_four_btn)
        tap(R.id.view_numeric_keyboard_confirm_btn)
        assertEquals(AudioDescriptionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(202L, currentItemId())
    }

    @Test
    fun drawerEntries_openTheirPagesWithTheOrganizationsTexts() {
        val pages = listOf(
            Triple(R.id.view_main_menu_who_are_we_btn, WhoAreWeActivity::class.java, "An example cave open to the public."),
            Triple(R.id.view_main_menu_information_btn, InformationActivity::class.java, "0000-000 Example"),
            Triple(R.id.view_main_menu_restaurant_btn, RestaurantActivity::class.java, "Open every day"),
            Triple(R.id.view_main_menu_credits_btn, CreditsActivity::class.java, "Texts and photographs: Example Team"),
            Triple(R.id.view_main_menu_favorites_btn, FavoritesActivity::class.java, null),
            Triple(R.id.view_main_menu_settings_btn, SettingsActivity::class.java, null))
        for ((button, type, text) in pages) {
            main.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home))
            AppDriver.settle()
            tap(button)
            val page = AppDriver.follow(main)
            assertEquals(type, page.javaClass)
            if (text != null) assertTrue(AppDriver.visibleTexts(page).joinToString("\n"),
                AppDriver.visibleTexts(page).any { text in it })
            page.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home))
            AppDriver.settle()
            assertTrue(page.isFinishing)
        }
    }
}
