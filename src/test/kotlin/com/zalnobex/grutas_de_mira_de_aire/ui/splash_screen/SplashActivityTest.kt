package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen

import com.zalnobex.grutas_de_mira_de_aire.application.BaseApplication
import com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.DownloadApplicationContentActivity
import com.zalnobex.grutas_de_mira_de_aire.ui.main.MainActivity
import com.zalnobex.testing.AppDriver
import com.zalnobex.testing.ContentServerRule
import com.zalnobex.testing.DownloadedApp
import com.zalnobex.testing.data
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        assertEquals(listOf("Português", "English", "Español", "Français", "Deutsch"), AppDriver.visibleTexts(screen))
        assertEquals(5, BaseApplication.getLanguagesUseCase().data().size)
    }

    @Test
    fun aLaterStartOfAUserWithAChosenLanguageResumesToTheMainScreen() = runBlocking {
        AppDriver.follow(AppDriver.launch())
        // the user's language is stored as a finished download stores it
        val user = BaseApplication.getCurrentUserUseCase().data()
        BaseApplication.updateUserUseCase(user.copy(selectedLanguageId = 2, selectedLanguageCode = "en")).data()

        assertTrue(AppDriver.follow(AppDriver.launch()) is MainActivity)
    }
}
