package com.zalnobex.locale_manager

import android.content.Context

interface LocaleManager {
    /**
     * Get device language code.
     *
     * Example: "English" will return "en", "Português" will return "pt", etc.
     */
    fun getDeviceLanguageCode(): String

    /**
     * Get device language.
     *
     * Example: "English" will return "English", "Português" will return "Português", etc.
     */
    fun getDeviceLanguage(): String

    /**
     * Returns a Context whose resources resolve for the given language code.
     */
    fun getResourcesFromALanguage(languageCode: String): Context

    /**
     * Uses the current default locale's language code.
     */
    fun getResourcesFromADeviceLanguage(): Context
}
