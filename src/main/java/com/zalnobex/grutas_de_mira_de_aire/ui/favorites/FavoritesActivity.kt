package com.zalnobex.grutas_de_mira_de_aire.ui.favorites

/**
 * Package-qualified so this key stays distinct from other keys in the app.
 */
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.favorites.unexpected_error_dialog"
/**
 * Measured in dp, not pixels.
 */
private const val OFFSET_TOOLBAR_IN_DP = 56f
