package com.zalnobex.grutas_de_mira_de_aire.ui.information

/**
 * Both constants are private, so only this file can use them.
 */
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.information.unexpected_error_dialog"
private const val OFFSET_TOOLBAR_IN_DP = 56f
