/*
 * Writes an Int worker id under its Int key when applied as a preferences edit.
 */
package com.zalnobex.application_data_settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetStatisticsWorkerIdEdit(
    private val dataStoreKey: Preferences.Key<Int>,
    private val workerId: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Replaces any id stored earlier under this key.
        preferences[dataStoreKey] = workerId
    }
}
