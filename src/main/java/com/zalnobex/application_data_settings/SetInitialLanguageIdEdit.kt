/*
 * Wraps a Long language id and its key as a preferences edit.
 */
package com.zalnobex.application_data_settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class SetInitialLanguageIdEdit(
    private val dataStoreKey: Preferences.Key<Long>,
    private val languageId: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // The key's type fixes the value type, so only a Long fits here.
        preferences[dataStoreKey] = languageId
    }
}
