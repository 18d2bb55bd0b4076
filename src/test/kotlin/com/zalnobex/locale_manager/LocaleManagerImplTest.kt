/*
 * Checks under Robolectric that LocaleManagerImpl returns a context whose first configured locale
 * is the requested language. Afterwards, the reported device language code matches that language
 * too.
 */
package com.zalnobex.locale_manager

import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocaleManagerImplTest {
    @Test
    fun givesResourcesForTheChosenLanguage() {
        val localeManager = LocaleManagerImpl.getInstance(RuntimeEnvironment.getApplication())

        val context = localeManager.getResourcesFromALanguage("fr")

        assertEquals("fr", context.resources.configuration.locales[0].language)
        assertEquals("fr", localeManager.getDeviceLanguageCode())
    }
}
