package com.zalnobex.domain.device

import android.content.Context

interface LanguageManager {

    /**
     * The result is non-null, so callers always get a language code.
     */
    fun getDeviceLanguageCode(): String

    fun getResourcesFromALanguage(languageCode: String): Context

}
