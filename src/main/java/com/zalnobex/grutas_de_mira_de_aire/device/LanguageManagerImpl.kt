/*
 * Connects the domain LanguageManager to the locale library through one lazily created, shared
 * instance. Both methods forward straight to the wrapped LocaleManager without changing arguments
 * or results.
 */
package com.zalnobex.grutas_de_mira_de_aire.device

import android.content.Context

import com.zalnobex.domain.device.LanguageManager
import com.zalnobex.locale_manager.LocaleManager
import com.zalnobex.locale_manager.LocaleManagerImpl

class LanguageManagerImpl(private val localeManager: LocaleManager) : LanguageManager {
    companion object {
        @Volatile
        private var instance: LanguageManager? = null
        /**
         * The context matters only on the first call, which builds the instance; every later call
         * returns the cached object whatever context is passed.
         */
        fun getInstance(context: Context): LanguageManager {
            return synchronized(this) {
                instance ?: LanguageManagerImpl(
                    localeManager = LocaleManagerImpl.getInstance(context),
                ).also { instance = it }
            }
        }
    }

    override fun getDeviceLanguageCode(): String
        = localeManager.getDeviceLanguageCode()

    /**
     * The language code is passed through without any check here, and the Context returned comes
     * straight from the locale manager.
     */
    override fun getResourcesFromALanguage(languageCode: String): Context
        = localeManager.getResourcesFromALanguage(languageCode)
}
