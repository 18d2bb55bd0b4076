/*
 * Checks that values written through ApplicationDataSettingsImpl, keyed by a package name, are
 * read back through a later getInstance call with the same package name.
 */
package com.zalnobex.application_data_settings

import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationDataSettingsImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storedSettingsAreReadBackFromANewInstance() = runBlocking {
        // Writes a string, a long, a boolean and an int key, so each typed setter and getter pair
        // is exercised.
        val settings = ApplicationDataSettingsImpl.getInstance(context, "test.package")
        settings.setCurrentLanguageCode("en")
        settings.setCurrentVersionId(3L)
        settings.setInstalledFromPlayStore(true)
        settings.setFontSizeId(2)

        // The same package name is passed again, so whatever getInstance returns must see the
        // values stored above.
        val again = ApplicationDataSettingsImpl.getInstance(context, "test.package")
        assertEquals("en", again.getCurrentLanguageCode())
        assertEquals(3L, again.getCurrentVersionId())
        assertEquals(true, again.getInstalledFromPlayStore())
        assertEquals(2, again.getFontSizeId())
        // a key never written falls back to its default
        assertEquals(-1L, again.getCurrentUserId())
    }
}
