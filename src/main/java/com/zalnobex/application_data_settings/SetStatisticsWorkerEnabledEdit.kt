/*
 * Sets a worker enabled flag under its Boolean key when invoked on MutablePreferences.
 */
package com.zalnobex.application_data_settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetStatisticsWorkerEnabledEdit(
    private val dataStoreKey: Preferences.Key<Boolean>,
    private val workerEnabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Each call writes the value fixed at construction.
        preferences[dataStoreKey] = workerEnabled
    }
}
