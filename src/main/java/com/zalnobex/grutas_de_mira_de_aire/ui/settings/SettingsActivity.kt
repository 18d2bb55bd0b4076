package com.zalnobex.grutas_de_mira_de_aire.ui.settings

private const val OFFSET_TOOLBAR_IN_DP = 56f

/**
 * Dialog key, qualified by the package name.
 */
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.settings.unexpected_error_dialog"
