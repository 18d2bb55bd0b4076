package com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we

private const val OFFSET_TOOLBAR_IN_DP = 56f
/**
 * The full package prefix keeps this key apart from keys used by other screens.
 */
private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.unexpected_error_dialog"
