/*
 * Captures an enabled flag and its key in the form DataStore's edit accepts as a transform.
 */
package com.zalnobex.application_data_settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetStatisticsEnabledEdit(
    private val dataStoreKey: Preferences.Key<Boolean>,
    private val enabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Overwrites the stored flag, and other keys keep their values.
        preferences[dataStoreKey] = enabled
    }
}
