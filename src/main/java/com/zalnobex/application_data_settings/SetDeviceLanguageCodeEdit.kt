/*
 * Captures a key and a language code as an edit for DataStore preferences.
 */
package com.zalnobex.application_data_settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetDeviceLanguageCodeEdit(
    private val dataStoreKey: Preferences.Key<String>,
    private val languageCode: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites any code already stored under this key and leaves other entries untouched.
        preferences[dataStoreKey] = languageCode
    }
}
