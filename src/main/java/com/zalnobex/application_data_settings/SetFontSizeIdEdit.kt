/*
 * Carries an integer font size id and its key as a suspend edit on MutablePreferences.
 */
package com.zalnobex.application_data_settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetFontSizeIdEdit(
    private val dataStoreKey: Preferences.Key<Int>,
    private val fontSizeId: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Repeated calls store the same value again.
        preferences[dataStoreKey] = fontSizeId
    }
}
