/*
 * Holds a key and a directory string, and writes that string when run as a preferences edit.
 */
package com.zalnobex.application_data_settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetFilesDirEdit(
    private val dataStoreKey: Preferences.Key<String>,
    private val filesDir: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any path stored earlier under the key.
        preferences[dataStoreKey] = filesDir
    }
}
