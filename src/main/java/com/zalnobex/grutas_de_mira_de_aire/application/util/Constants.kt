/*
 * Shared top-level constants: three font size levels, three boolean switches and an app files
 * directory.
 */
package com.zalnobex.grutas_de_mira_de_aire.application.util

const val NORMAL_FONT_SIZE = 1
const val LARGE_FONT_SIZE = 2
const val EXTRA_LARGE_FONT_SIZE = 3

const val DETECTION_ENABLED = false
const val STATISTICS_ENABLED = true
const val INSTALLED_FROM_STORE = true

/**
 * The path ends with a slash, so file names can be appended directly.
 */
const val FILES_DIR = "/storage/emulated/0/Android/data/com.zalnobex.grutas_de_mira_de_aire/files/"
