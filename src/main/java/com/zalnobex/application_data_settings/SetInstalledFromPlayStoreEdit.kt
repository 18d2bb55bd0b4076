/*
 * Writes one Boolean under its key when run as a preferences edit.
 */
package com.zalnobex.application_data_settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetInstalledFromPlayStoreEdit(
    private val dataStoreKey: Preferences.Key<Boolean>,
    private val fromPlayStore: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Both true and false are written, so false does not remove the key.
        preferences[dataStoreKey] = fromPlayStore
    }
}
