package com.zalnobex.grutas_de_mira_de_aire

import com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.SplashActivity
import com.zalnobex.testing.AppDriver
import com.zalnobex.testing.ContentServerRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as it runs here (not a test: `mvn -B test -Dtest=AppLauncher`, see README): the stand-in
 * content server starts, Robolectric creates BaseApplication and launches SplashActivity from the launcher,
 * and the app runs until it waits for the user. It then prints the screen that shows with its texts and saves
 * a screenshot in target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule
    val server = ContentServerRule()

    @Test
    fun start() {
        val screen = AppDriver.follow(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
        val shot = File("target/screenshot.png").absoluteFile
        AppDriver.screenshot(screen, shot)
        println("Screen: ${screen.javaClass.simpleName}")
        AppDriver.visibleTexts(screen).forEach { println("  $it") }
        println("Screenshot: $shot")
    }
}
