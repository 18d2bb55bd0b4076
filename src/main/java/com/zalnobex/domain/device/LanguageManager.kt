package com.zalnobex.domain.device

import android.content.Context

interface LanguageManager {

    /**
     * The result is nullable, so callers must handle a missing language code.
     */
    fun getDeviceLanguageCode(): String?

    fun getResourcesFromALanguage(languageCode: String): Context

}
