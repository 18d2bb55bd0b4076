package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant

private const val OFFSET_TOOLBAR_IN_DP = 56.0f
/**
 * Package-qualified so this key does not collide with other screens' keys.
 */
private const val UNEXPECTED_ERROR_DIALOG =
    "com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.unexpected_error_dialog"
