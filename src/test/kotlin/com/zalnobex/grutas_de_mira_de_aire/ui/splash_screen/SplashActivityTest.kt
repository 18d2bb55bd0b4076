/*
 * Checks what the splash screen leads to, each test starting from a reset app with the content
 * server rule active. A first start must end on the download screen with a user created and the
 * five languages stored. A later start, where the user has a chosen language, must go to the main
 * screen. Hiding and showing the splash again before it moves on must still create only one user.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen

import android.os.Looper
import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.DownloadApplicationContentActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.main.MainActivity
import com.zalnobex.local_data_source.database.LocalDatabase
import com.zalnobex.testing.AppDriver
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
import com.zalnobex.testing.data
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val server = ContentServerRule()

    @Before
    fun setUp() {
        DownloadedApp.fresh()
    }

    @Test
    fun firstStartEndsOnTheDownloadScreenWithAUserAndTheInitialData() = runBlocking {
        val screen = AppDriver.follow(AppDriver.launch())

        assertTrue(screen is DownloadApplicationContentActivity)
        assertTrue(BaseApplication.getCurrentUserUseCase().data().id > 0)
        // The language titles must appear in this exact order and be the only visible texts.
        assertEquals(listOf("Português", "English", "Español", "Français", "Deutsch"), AppDriver.visibleTexts(screen))
        assertEquals(5, BaseApplication.getLanguagesUseCase().data().size)
    }

    @Test
    fun aLaterStartOfAUserWithAChosenLanguageResumesToTheMainScreen() = runBlocking {
        AppDriver.follow(AppDriver.launch())
        // the user's language is stored as a finished download stores it
        val user = BaseApplication.getCurrentUserUseCase().data()
        BaseApplication.updateUserUseCase(user.copy(selectedLanguageId = 2, selectedLanguageCode = "en")).data()

        // The second launch reads the stored user and skips the download screen.
        assertTrue(AppDriver.follow(AppDriver.launch()) is MainActivity)
    }

    @Test
    fun leavingAndComingBackWhileTheSplashShowsStartsTheAppOnce() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // the splash has concluded and is hidden, and the user leaves and comes back before the app moves on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // A full pause, stop, start and resume cycle makes the splash come back to the foreground
        // after it has concluded.
        splash.pause().stop().start().resume()

        assertTrue(AppDriver.follow(splash.get()) is DownloadApplicationContentActivity)
        // The user table is read directly. Exactly one row shows that the start-up work ran once
        // despite the resume.
        assertEquals(1, LocalDatabase.getInstance(app, app.packageName).userDao.getUsers().size)
    }
}
