/*
 * Keeps one app's settings in a Preferences DataStore file whose name, and every key inside it,
 * starts with the given package name. Each getter takes one snapshot of the store with
 * data.first() and returns a default when its key is absent: an empty string, false, or -1. Each
 * setter writes one key in a single edit transaction. All instances share a process-wide map of
 * DataStore objects keyed by file path, so instances built for the same package name read and
 * write the same store. No call order is required: a getter called before its setter just returns
 * the default.
 */
package com.zalnobex.application_data_settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first

/**
 * The context is used only to locate the store's file. appPackageName prefixes both the file name
 * and every key, so two different package names get separate files.
 */
class ApplicationDataSettingsImpl(
    private val context: Context,
    private val appPackageName: String
): ApplicationDataSettings {

    companion object {
        /**
         * Maps an absolute file path to its DataStore. It is only touched inside
         * synchronized(dataStores), and entries are never removed, so each store lives until the
         * process ends.
         */
        private val dataStores = mutableMapOf<String, DataStore<Preferences>>()

        /**
         * Builds a fresh instance on every call. Shared state comes from the dataStores map, not
         * from reusing instances, so discarding an instance loses no data.
         */
        fun getInstance(context: Context, appPackageName: String): ApplicationDataSettings {
            synchronized(this) {
                return ApplicationDataSettingsImpl(context, appPackageName)
            }
        }
    }

    /**
     * Evaluated on every access. preferencesDataStoreFile puts the file under the app's files
     * directory in a datastore folder and appends .preferences_pb. For example, package name
     * com.example.app gives datastore/com.example.app.application_data_settings.preferences_pb.
     */
    private val Context.dataStore: DataStore<Preferences>
        get() = preferencesDataStoreFile("${appPackageName}.application_data_settings").let { file ->
            // One DataStore a file for the whole process: DataStore refuses two active on one file.
            synchronized(dataStores) {
                // getOrPut calls the factory only the first time a path is seen. Later accesses
                // get the cached store, and its in-memory state, back.
                dataStores.getOrPut(file.path) { PreferenceDataStoreFactory.create { file } }
            }
        }

    override suspend fun getFilesDir(): String {
        // A new key object is made on each call. Preferences keys compare by name, so this still
        // addresses the same entry that setFilesDir writes.
        val FILES_DIR = stringPreferencesKey("${appPackageName}.files_dir")
        // first() suspends until the current contents are read from disk, then stops collecting.
        // The caller gets a one-time snapshot, not updates. An unset key gives "".
        return context.dataStore.data.first()[FILES_DIR] ?: ""
    }

    override suspend fun setFilesDir(filesDir: String) {
        val FILES_DIR = stringPreferencesKey("${appPackageName}.files_dir")
        // edit applies the block as one atomic read-modify-write and returns only after the new
        // contents are persisted. A concurrent getter sees either the old value or the new one,
        // never a partial write.
        context.dataStore.edit { settings ->
            settings[FILES_DIR] = filesDir
        }
    }

    override suspend fun getInstalledFromPlayStore(): Boolean {
        val INSTALLED_FROM_PLAY_STORE_KEY = booleanPreferencesKey("${appPackageName}.installed_from_play_store")
        // Returns false both when the flag was never set and when false was stored; the two cases
        // cannot be told apart.
        return context.dataStore.data.first()[INSTALLED_FROM_PLAY_STORE_KEY] ?: false
    }

    override suspend fun setInstalledFromPlayStore(fromPlayStore: Boolean) {
        val INSTALLED_FROM_PLAY_STORE_KEY = booleanPreferencesKey("${appPackageName}.installed_from_play_store")
        context.dataStore.edit { settings ->
            settings[INSTALLED_FROM_PLAY_STORE_KEY] = fromPlayStore
        }
    }

    /**
     * Same pattern as the other boolean flags: a false default and one key per flag, so each flag
     * is stored independently.
     */
    override suspend fun getStatisticsEnabled(): Boolean {
        val STATISTICS_ENABLED_KEY = booleanPreferencesKey("${appPackageName}.statistics_enabled")
        return context.dataStore.data.first()[STATISTICS_ENABLED_KEY] ?: false
    }

    override suspend fun setStatisticsEnabled(enabled: Boolean) {
        val STATISTICS_ENABLED_KEY = booleanPreferencesKey("${appPackageName}.statistics_enabled")
        context.dataStore.edit { settings ->
            settings[STATISTICS_ENABLED_KEY] = enabled
        }
    }

    override suspend fun getDetectionEnabled(): Boolean {
        val DETECTION_ENABLED_KEY = booleanPreferencesKey("${appPackageName}.detection_enabled")
        return context.dataStore.data.first()[DETECTION_ENABLED_KEY] ?: false
    }

    override suspend fun setDetectionEnabled(enabled: Boolean) {
        val DETECTION_ENABLED_KEY = booleanPreferencesKey("${appPackageName}.detection_enabled")
        context.dataStore.edit { settings ->
            settings[DETECTION_ENABLED_KEY] = enabled
        }
    }

    /**
     * Language codes are stored as free strings with no validation. Whatever the setter receives,
     * including an empty string, is read back unchanged.
     */
    override suspend fun getDeviceLanguageCode(): String {
        val DEVICE_LANGUAGE_CODE_KEY = stringPreferencesKey("${appPackageName}.device_language_code")
        return context.dataStore.data.first()[DEVICE_LANGUAGE_CODE_KEY] ?: ""
    }

    override suspend fun setDeviceLanguageCode(languageCode: String) {
        val DEVICE_LANGUAGE_CODE_KEY = stringPreferencesKey("${appPackageName}.device_language_code")
        context.dataStore.edit { settings ->
            settings[DEVICE_LANGUAGE_CODE_KEY] = languageCode
        }
    }

    override suspend fun getInitialLanguageId(): Long {
        val INITIAL_LANGUAGE_ID_KEY = longPreferencesKey("${appPackageName}.initial_language_id")
        // -1L means never set. A stored -1L reads back identically, so callers cannot tell the two
        // apart.
        return context.dataStore.data.first()[INITIAL_LANGUAGE_ID_KEY] ?: -1L
    }

    override suspend fun setInitialLanguageId(languageId: Long) {
        val INITIAL_LANGUAGE_ID_KEY = longPreferencesKey("${appPackageName}.initial_language_id")
        context.dataStore.edit { settings ->
            settings[INITIAL_LANGUAGE_ID_KEY] = languageId
        }
    }

    override suspend fun getInitialLanguageCode(): String {
        val INITIAL_LANGUAGE_CODE_KEY = stringPreferencesKey("${appPackageName}.initial_language_code")
        return context.dataStore.data.first()[INITIAL_LANGUAGE_CODE_KEY] ?: ""
    }

    override suspend fun setInitialLanguageCode(languageCode: String) {
        val INITIAL_LANGUAGE_CODE_KEY = stringPreferencesKey("${appPackageName}.initial_language_code")
        context.dataStore.edit { settings ->
            settings[INITIAL_LANGUAGE_CODE_KEY] = languageCode
        }
    }

    /**
     * The key name and key type must match between getter and setter. This pair uses an Int key,
     * unlike the Long ID keys below.
     */
    override suspend fun getStatisticsWorkerId(): Int {
        val STATISTICS_WORKER_ID_KEY = intPreferencesKey("${appPackageName}.statistics_worker_id")
        // Returns -1 when no worker id has been stored yet.
        return context.dataStore.data.first()[STATISTICS_WORKER_ID_KEY] ?: -1
    }

    override suspend fun setStatisticsWorkerId(workerId: Int) {
        val STATISTICS_WORKER_ID_KEY = intPreferencesKey("${appPackageName}.statistics_worker_id")
        context.dataStore.edit { settings ->
            settings[STATISTICS_WORKER_ID_KEY] = workerId
        }
    }

    override suspend fun getStatisticsWorkerEnabled(): Boolean {
        val STATISTICS_WORKER_ENABLED_KEY = booleanPreferencesKey("${appPackageName}.statistics_worker_enabled")
        return context.dataStore.data.first()[STATISTICS_WORKER_ENABLED_KEY] ?: false
    }

    override suspend fun setStatisticsWorkerEnabled(workerEnabled: Boolean) {
        val STATISTICS_WORKER_ENABLED_KEY = booleanPreferencesKey("${appPackageName}.statistics_worker_enabled")
        context.dataStore.edit { settings ->
            settings[STATISTICS_WORKER_ENABLED_KEY] = workerEnabled
        }
    }

    /**
     * Int key with the same -1 default as the worker id.
     */
    override suspend fun getFontSizeId(): Int {
        val FONT_SIZE_ID_KEY = intPreferencesKey("${appPackageName}.font_size_id")
        return context.dataStore.data.first()[FONT_SIZE_ID_KEY] ?: -1
    }

    override suspend fun setFontSizeId(fontSizeId: Int) {
        val FONT_SIZE_ID_KEY = intPreferencesKey("${appPackageName}.font_size_id")
        context.dataStore.edit { settings ->
            settings[FONT_SIZE_ID_KEY] = fontSizeId
        }
    }

    /**
     * Long key with a -1L default, like the other current-id settings that follow.
     */
    override suspend fun getCurrentUserId(): Long {
        val CURRENT_USER_ID_KEY = longPreferencesKey("${appPackageName}.current_user_id")
        return context.dataStore.data.first()[CURRENT_USER_ID_KEY] ?: -1L
    }

    /**
     * Overwrites any earlier user id. Nothing here clears the key, so after the first write the
     * default is never seen again.
     */
    override suspend fun setCurrentUserId(userId: Long) {
        val CURRENT_USER_ID_KEY = longPreferencesKey("${appPackageName}.current_user_id")
        context.dataStore.edit { settings ->
            settings[CURRENT_USER_ID_KEY] = userId
        }
    }

    override suspend fun getCurrentLanguageId(): Long {
        val CURRENT_LANGUAGE_ID_KEY = longPreferencesKey("${appPackageName}.current_language_id")
        return context.dataStore.data.first()[CURRENT_LANGUAGE_ID_KEY] ?: -1L
    }

    override suspend fun setCurrentLanguageId(languageId: Long) {
        val CURRENT_LANGUAGE_ID_KEY = longPreferencesKey("${appPackageName}.current_language_id")
        context.dataStore.edit { settings ->
            settings[CURRENT_LANGUAGE_ID_KEY] = languageId
        }
    }

    override suspend fun getCurrentLanguageCode(): String {
        val CURRENT_LANGUAGE_CODE_KEY = stringPreferencesKey("${appPackageName}.current_language_code")
        return context.dataStore.data.first()[CURRENT_LANGUAGE_CODE_KEY] ?: ""
    }

    override suspend fun setCurrentLanguageCode(languageCode: String) {
        val CURRENT_LANGUAGE_CODE_KEY = stringPreferencesKey("${appPackageName}.current_language_code")
        context.dataStore.edit { settings ->
            settings[CURRENT_LANGUAGE_CODE_KEY] = languageCode
        }
    }

    /**
     * The version id and the version code are stored under two separate keys. Setting one leaves
     * the other unchanged, so they can disagree.
     */
    override suspend fun getCurrentVersionId(): Long {
        val CURRENT_VERSION_ID_KEY = longPreferencesKey("${appPackageName}.current_version_id")
        return context.dataStore.data.first()[CURRENT_VERSION_ID_KEY] ?: -1L
    }

    override suspend fun setCurrentVersionId(versionId: Long) {
        val CURRENT_VERSION_ID_KEY = longPreferencesKey("${appPackageName}.current_version_id")
        context.dataStore.edit { settings ->
            settings[CURRENT_VERSION_ID_KEY] = versionId
        }
    }

    /**
     * Returns "" until setCurrentVersionCode has been called once.
     */
    override suspend fun getCurrentVersionCode(): String {
        val CURRENT_VERSION_CODE_KEY = stringPreferencesKey("${appPackageName}.current_version_code")
        return context.dataStore.data.first()[CURRENT_VERSION_CODE_KEY] ?: ""
    }

    override suspend fun setCurrentVersionCode(versionCode: String) {
        val CURRENT_VERSION_CODE_KEY = stringPreferencesKey("${appPackageName}.current_version_code")
        context.dataStore.edit { settings ->
            settings[CURRENT_VERSION_CODE_KEY] = versionCode
        }
    }

    /**
     * Reads from the same snapshot mechanism as the other getters. Each call goes to the store
     * again rather than caching the value in this instance.
     */
    override suspend fun getCurrentOrganizationId(): Long {
        val CURRENT_ORGANIZATION_ID_KEY = longPreferencesKey("${appPackageName}.current_organization_id")
        return context.dataStore.data.first()[CURRENT_ORGANIZATION_ID_KEY] ?: -1L
    }

    override suspend fun setCurrentOrganizationId(organizationId: Long) {
        val CURRENT_ORGANIZATION_ID_KEY = longPreferencesKey("${appPackageName}.current_organization_id")
        context.dataStore.edit { settings ->
            settings[CURRENT_ORGANIZATION_ID_KEY] = organizationId
        }
    }

    /**
     * -1L is returned for an unset tour; any stored value, negative or not, is returned as is.
     */
    override suspend fun getCurrentTourId(): Long {
        val CURRENT_TOUR_ID_KEY = longPreferencesKey("${appPackageName}.current_tour_id")
        return context.dataStore.data.first()[CURRENT_TOUR_ID_KEY] ?: -1L
    }

    override suspend fun setCurrentTourId(tourId: Long) {
        val CURRENT_TOUR_ID_KEY = longPreferencesKey("${appPackageName}.current_tour_id")
        context.dataStore.edit { settings ->
            settings[CURRENT_TOUR_ID_KEY] = tourId
        }
    }

    /**
     * Long key current_section_id under the package prefix, with a -1L default.
     */
    override suspend fun getCurrentSectionId(): Long {
        val CURRENT_SECTION_ID_KEY = longPreferencesKey("${appPackageName}.current_section_id")
        return context.dataStore.data.first()[CURRENT_SECTION_ID_KEY] ?: -1L
    }

    override suspend fun setCurrentSectionId(sectionId: Long) {
        val CURRENT_SECTION_ID_KEY = longPreferencesKey("${appPackageName}.current_section_id")
        context.dataStore.edit { settings ->
            settings[CURRENT_SECTION_ID_KEY] = sectionId
        }
    }

    /**
     * Long key current_item_id under the package prefix; -1L when absent.
     */
    override suspend fun getCurrentItemId(): Long {
        val CURRENT_ITEM_ID_KEY = longPreferencesKey("${appPackageName}.current_item_id")
        return context.dataStore.data.first()[CURRENT_ITEM_ID_KEY] ?: -1L
    }

    /**
     * Like every setter here, this rewrites the whole preferences file through edit, even though
     * only one key changes.
     */
    override suspend fun setCurrentItemId(itemId: Long) {
        val CURRENT_ITEM_ID_KEY = longPreferencesKey("${appPackageName}.current_item_id")
        context.dataStore.edit { settings ->
            settings[CURRENT_ITEM_ID_KEY] = itemId
        }
    }
}
