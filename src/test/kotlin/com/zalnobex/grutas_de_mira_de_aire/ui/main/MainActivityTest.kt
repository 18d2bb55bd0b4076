/*
 * Exercises the main screen's list tab, numeric keyboard and drawer, with English content prepared
 * before each test. Interactions go through small helpers that click by view id and then settle.
 * dialog() finds the single shown DialogFragment, looking also among child fragments. openedItem()
 * pairs the next started activity with the current item id stored in the settings. Touches outside
 * a dialog are followed by dialog(), which asserts the dialog is still showing, so these checks
 * prove that an outside touch does not dismiss it.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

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
        // Content is prepared before the activity is built, so the screen opens with the tour
        // items already stored.
        DownloadedApp.prepare("en", 1L)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppDriver.settle()
    }

    /**
     * Clicks each id in order and settles after each one, so a later tap sees the state the
     * earlier one left.
     */
    private fun tap(vararg ids: Int) = ids.forEach {
        main.findViewById<View>(it)!!.performClick()
        AppDriver.settle()
    }

    private fun openDrawer() {
        // The home menu item is what opens the drawer here; the same call is used on child pages
        // to finish them.
        main.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        AppDriver.settle()
    }

    /** The one dialog that [main] shows. */
    private fun dialog(): AlertDialog = (main.supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<DialogFragment>().single().dialog as AlertDialog).also { assertTrue(it.isShowing) }

    /** A touch outside the shown dialog, which leaves it open. */
    private fun touchOutsideDialog() {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up event at (-50, -50), which lies outside the dialog's window.
            dialog().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, -50f, -50f, 0))
        }
        AppDriver.settle()
    }

    /**
     * Consumes the next started activity, so each call sees a different one.
     */
    private fun openedItem(): Pair<String, Long> = shadowOf(main).nextStartedActivity.component!!.className to
        runBlocking { (BaseApplication.getAppSettingsUseCase() as DomainResult.Success).data.currentItemId }

    @Test
    fun listTab_showsTheTourItems_andATapOpensTheItemsDescription() {
        assertTrue(AppDriver.visibleTexts(main).containsAll(listOf("Entrance", "Organ", "Waterfall", "Lake")))
        // Adapter position 3 is the fourth row; its button is expected to open item 201.
        main.findViewById<RecyclerView>(R.id.view_list_items_recycler_view)!!.findViewHolderForAdapterPosition(3)!!
            .itemView.findViewById<View>(R.id.view_item_btn)!!.performClick()
        AppDriver.settle()

        assertEquals(AudioDescriptionActivity::class.java.name to 201L, openedItem())
    }

    @Test
    fun numericKeyboard_refusesANumberWithNoItem_andOpensTheTypedOne() {
        tap(R.id.bottom_navigation_view_numeric_keyboard_btn)
        // Three digits give "91": the third tap is ignored, so the field holds at most two digits.
        tap(R.id.view_numeric_keyboard_digit_nine_btn, R.id.view_numeric_keyboard_digit_one_btn,
            R.id.view_numeric_keyboard_digit_two_btn)
        assertEquals("91", main.findViewById<TextView>(R.id.view_numeric_keyboard_selected_number)!!.text.toString())
        tap(R.id.view_numeric_keyboard_confirm_btn)
        // 91 has no item, so a dialog names the allowed range instead of opening anything.
        assertTrue(dialog().findViewById<TextView>(android.R.id.message)!!.text.contains("between 0 and 5"))
        touchOutsideDialog()
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        AppDriver.settle()

        // Worked case: 4 and 5 give "45", delete leaves "4", and confirm opens item 202.
        tap(R.id.view_numeric_keyboard_digit_four_btn, R.id.view_numeric_keyboard_digit_five_btn,
            R.id.view_numeric_keyboard_delete_btn, R.id.view_numeric_keyboard_confirm_btn)
        assertEquals(AudioDescriptionActivity::class.java.name to 202L, openedItem())
    }

    @Test
    fun drawerEntries_openTheirPagesWithTheOrganizationsTexts_andBackAsksBeforeLeaving() {
        // Each drawer button maps to the page it must open and to a text that page must show.
        val pages = mapOf(
            R.id.view_main_menu_who_are_we_btn to (WhoAreWeActivity::class.java to "An example cave open to the public."),
            R.id.view_main_menu_information_btn to (InformationActivity::class.java to "1 Cave Street\n0000-000 Example"),
            R.id.view_main_menu_restaurant_btn to (RestaurantActivity::class.java to "Cave Restaurant"),
            R.id.view_main_menu_credits_btn to (CreditsActivity::class.java to "Texts and photographs: Example Team"),
            R.id.view_main_menu_favorites_btn to (FavoritesActivity::class.java to "No favourites yet"),
            R.id.view_main_menu_settings_btn to (SettingsActivity::class.java to "Settings"))
        // Each round reopens the drawer, follows the started page, checks its class and text, then
        // finishes it through home.
        for ((button, page) in pages) {
            openDrawer()
            tap(button)
            val shown = AppDriver.follow(main)
            assertEquals(page.first, shown.javaClass)
            assertTrue(AppDriver.visibleTexts(shown).toString(), page.second in AppDriver.visibleTexts(shown))
            shown.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
            AppDriver.settle()
            assertTrue(shown.isFinishing)
        }

        openDrawer()
        // The website entry is hidden in this setup.
        assertFalse(main.findViewById<View>(R.id.view_main_menu_website_btn)!!.isShown)
        tap(R.id.view_main_menu_facebook_btn)
        // The link is started wrapped in an outer intent under EXTRA_INTENT; the test checks the
        // URI of the inner intent.
        val link = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse("https://www.example.com/facebook"), link.data)

        // Back does not finish right away; it shows an exit dialog, and only the positive button
        // finishes the activity.
        main.onBackPressed()
        AppDriver.settle()
        assertFalse(main.isFinishing)
        touchOutsideDialog()
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        assertTrue(main.isFinishing)
    }
}
