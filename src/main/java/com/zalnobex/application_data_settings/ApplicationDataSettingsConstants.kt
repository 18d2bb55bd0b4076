/*
 * Holds string constants: APP_DATA_SETTINGS, then one key for each setting, each written in lower
 * snake case.
 */
package com.zalnobex.application_data_settings

// Constants
const val APP_DATA_SETTINGS = "application_data_settings"
/**
 * These 19 keys match, in the same order, the 19 properties of ApplicationDataSettings, from
 * CURRENT_ORGANIZATION_ID down to STATISTICS_WORKER_ENABLED. Each value is that property's name in
 * lower snake case, for example current_organization_id.
 */
const val CURRENT_ORGANIZATION_ID = "current_organization_id"
const val CURRENT_USER_ID = "current_user_id"
const val DETECTION_ENABLED = "detection_enabled"
const val STATISTICS_ENABLED = "statistics_enabled"
const val CURRENT_VERSION_CODE = "current_version_code"
const val CURRENT_VERSION_ID = "current_version_id"
const val FILES_DIR = "files_dir"
const val INITIAL_LANGUAGE_ID = "initial_language_id"
const val CURRENT_LANGUAGE_ID = "current_language_id"
const val INITIAL_LANGUAGE_CODE = "initial_language_code"
const val CURRENT_LANGUAGE_CODE = "current_language_code"
const val DEVICE_LANGUAGE_CODE = "device_language_code"
const val CURRENT_TOUR_ID = "current_tour_id"
const val CURRENT_SECTION_ID = "current_section_id"
const val CURRENT_ITEM_ID = "current_item_id"
const val INSTALLED_FROM_PLAY_STORE = "installed_from_play_store"
const val FONT_SIZE_ID = "font_size_id"
const val STATISTICS_WORKER_ID = "statistics_worker_id"
const val STATISTICS_WORKER_ENABLED = "statistics_worker_enabled"
