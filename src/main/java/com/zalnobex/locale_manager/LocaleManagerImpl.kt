/*
 * Reads the device language from the JVM default Locale and builds a Context whose resources use a
 * requested language. getResourcesFromADeviceLanguage passes the current language code to
 * getResourcesFromALanguage. That method uses a configuration context on API 24 and up, and
 * updates resources in place on older versions. Both paths also set the process-wide default
 * Locale, so later calls to getDeviceLanguageCode and getDeviceLanguage report the last requested
 * language rather than the system one.
 */
package com.zalnobex.locale_manager

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

class LocaleManagerImpl (private val context: Context) : LocaleManager {

    override fun getDeviceLanguageCode(): String {
        val language: String = Locale.getDefault().language
        return language
    }

    override fun getDeviceLanguage(): String {
        val displayLanguage: String = Locale.getDefault().displayLanguage
        return displayLanguage
    }

    override fun getResourcesFromADeviceLanguage(): Context {
        return getResourcesFromALanguage(getDeviceLanguageCode())
    }

    /**
     * Callers must load localized strings through the returned Context. On API 24 and up it is a
     * new Context, and the context held here keeps its old configuration.
     */
    override fun getResourcesFromALanguage(languageCode: String): Context {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResources(languageCode)
        } else {
           updateResourcesLegacy(languageCode)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources: Resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Edits the live configuration object and applies it with updateConfiguration, so the held
     * context itself switches language and is the one returned.
     */
    private fun updateResourcesLegacy(languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    companion object {
        /**
         * Builds a new instance on every call while holding a lock on the companion object; no
         * instance is cached.
         */
        fun getInstance(context: Context): LocaleManager {
            return synchronized(this) {
                LocaleManagerImpl(context)
            }
        }
    }

}
