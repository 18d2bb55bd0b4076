/*
 * Stores a language code under its key when this suspend edit is applied to MutablePreferences.
 */
package com.zalnobex.application_data_settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetInitialLanguageCodeEdit(
    private val dataStoreKey: Preferences.Key<String>,
    private val languageCode: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Any prior value for the key is overwritten.
        preferences[dataStoreKey] = languageCode
    }
}
