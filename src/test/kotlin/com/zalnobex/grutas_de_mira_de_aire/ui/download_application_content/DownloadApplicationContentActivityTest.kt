/*
 * Drives the content-download screen under Robolectric, from the first run of the app up to
 * download, cancel and delete. Each test reaches the screen in one of two ways. Most tests launch
 * the app and follow it to the language list, then tap English. The delete test prepares the
 * content itself and builds the activity directly. After that, every test works the single action
 * button and checks four things: files under BaseApplication.applicationFilesDir, the stored
 * downloaded flag of the one version, toasts and the latest dialog. AppDriver.settle follows each
 * interaction, so that posted work has run before anything is asserted.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zalnobex.domain.util.DomainResult
import com.zalnobex.grutas_de_mira_de_aire.R
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.main.MainActivity
import com.zalnobex.testing.AppDriver
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
import java.io.File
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 2 to 4 as a visitor meets them: from the app's start, choose a language, then download,
 * cancel or delete a version against the stand-in content server.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadApplicationContentActivityTest {

    /**
     * ContentServerRule is a JUnit rule, so it runs around every test in this class;
     * withNoServerTheNetworkDialogShows stops it partway through.
     */
    @get:Rule
    val server = ContentServerRule()

    @Before
    fun setUp() {
        // Stored app state is reset before each test, so every test starts as a first run with
        // nothing downloaded.
        DownloadedApp.fresh()
        // The permission is granted on the shadow application before any screen exists, so
        // permission checks during a download see it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Test
    fun choosingEnglishShowsTheVersionsInEnglish() {
        val screen = chooseEnglish()

        val texts = AppDriver.visibleTexts(screen)
        assertTrue(texts.toString(), "General Version" in texts)
        assertTrue(texts.toString(), "Download" in texts)
    }

    @Test
    fun backClosesTheVersionsThenAsksBeforeLeaving() {
        val screen = chooseEnglish()

        // The first back leaves the version list and shows the language list again (checked by
        // "Português"); only the second back asks whether to exit.
        screen.onBackPressed()
        AppDriver.settle()
        assertTrue("Português" in AppDriver.visibleTexts(screen))
        screen.onBackPressed()
        AppDriver.settle()
        assertEquals("Do you want to exit the app?", dialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.settle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun downloadingAVersionOpensTheMainScreenWithItsFiles() {
        val screen = chooseEnglish()

        actionButton(screen).performClick()

        // AppDriver.follow returns the activity the screen started. Only the chosen general
        // version's files must be on disk: the general audio and the list image are present, and
        // the children's audio is not.
        assertTrue(AppDriver.follow(screen) is MainActivity)
        val files = File(BaseApplication.applicationFilesDir, "42")
        assertTrue(File(files, "p101_general.wav").isFile)
        assertTrue(File(files, "p203_list.png").isFile)
        assertFalse(File(files, "p101_children.wav").exists())
        assertTrue(downloaded())
    }

    @Test
    fun pressingTheButtonWhileDownloadingCancels() {
        val screen = chooseEnglish()
        val button = actionButton(screen)

        button.performClick()
        // Polls until the button reads "Cancel", or until 30 s of wall-clock time have passed.
        // Each round idles the main looper by 10 ms and sleeps 10 ms, so the download's background
        // work can move forward.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30_000
        while (button.text != "Cancel" && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The second click lands while the download runs, and it must undo it: no activity is
        // started, no file is left and the flag stays false.
        button.performClick()
        AppDriver.settle()

        assertEquals("Download", button.text.toString())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertFalse(File(BaseApplication.applicationFilesDir, "42/p101_general.wav").exists() || downloaded())
    }

    @Test
    fun withNoServerTheNetworkDialogShows() {
        val screen = chooseEnglish()
        // The server is stopped after the language list has loaded, so only the download request
        // finds no server.
        server.stop()

        actionButton(screen).performClick()
        AppDriver.settle()

        assertEquals("The internet connection was interrupted.", dialogMessage())
        assertEquals("Download", actionButton(screen).text.toString())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
        assertFalse(downloaded())
    }

    @Test
    fun deletingTakesTheOrganizationsCode() {
        // English general audio is downloaded, and the settings say the app was not installed from the store.
        val settings = DownloadedApp.prepare("en", 1L)
        // The use case is suspending, hence runBlocking. The settings are stored with the store
        // flag set to false before the screen is built, so the screen reads them on creation.
        runBlocking { BaseApplication.updateAppSettingsUseCase(settings.copy(installedFromPlayStore = false)) }
        val screen = Robolectric.buildActivity(DownloadApplicationContentActivity::class.java).setup().get()
        AppDriver.settle()
        tapLanguage(screen, "English")

        // "Start" shows that the prepared version counts as downloaded. A long click on the same
        // button opens the delete dialog.
        assertEquals("Start", actionButton(screen).text.toString())
        actionButton(screen).performLongClick()
        AppDriver.settle()
        val dialog = ShadowDialog.getLatestDialog()
        // Both "0000" and the empty string are refused. Each refusal shows one toast, giving the
        // count of 2 below, and the dialog and content stay.
        for (wrongCode in listOf("0000", "")) {
            dialog.findViewById<EditText>(R.id.view_delete_application_content_edit_text).setText(wrongCode)
            dialog.findViewById<Button>(R.id.view_delete_application_content_confirmation_btn).performClick()
            AppDriver.settle()
        }
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("Invalid code.", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing && downloaded())

        // "1234" is the code this test expects to be accepted. It closes the dialog, removes the
        // files and clears the downloaded flag.
        dialog.findViewById<EditText>(R.id.view_delete_application_content_edit_text).setText("1234")
        dialog.findViewById<Button>(R.id.view_delete_application_content_confirmation_btn).performClick()
        AppDriver.settle()

        assertEquals("The content has been deleted.", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertEquals("Download", actionButton(screen).text.toString())
        assertFalse(File(BaseApplication.applicationFilesDir, "42/p101_general.wav").exists() || downloaded())
    }

    /** Starts the app as at first run and taps English on the language list. */
    private fun chooseEnglish(): Activity {
        val screen = AppDriver.follow(AppDriver.launch())
        assertTrue(screen is DownloadApplicationContentActivity)
        tapLanguage(screen, "English")
        return screen
    }

    private fun tapLanguage(screen: Activity, title: String) {
        // A local recursive function lists the view and all its descendants, depth first, starting
        // from the decor view.
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        // Picks the first language button whose parent holds a title equal to the given text.
        // first throws if no such row is shown.
        views(screen.window.decorView).first {
            it.id == R.id.view_language_btn && (it.parent as View).findViewById<TextView>(R.id.view_language_title).text == title
        }.performClick()
        AppDriver.settle()
    }

    /** Whether the current user's English general version is stored as downloaded. */
    private fun downloaded(): Boolean = runBlocking {
        (BaseApplication.getVersionsUseCase() as DomainResult.Success).data.single().downloaded
    }

    private fun actionButton(screen: Activity): Button = screen.findViewById(R.id.view_list_versions_btn)

    /**
     * The !! fails if the latest dialog has no standard message view.
     */
    private fun dialogMessage(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
}
