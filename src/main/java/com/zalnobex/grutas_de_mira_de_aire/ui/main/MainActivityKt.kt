package com.zalnobex.grutas_de_mira_de_aire.ui.main

/**
 * Each tag carries the package name as a prefix, so it stays distinct from tags with the same
 * short name.
 */
private const val NUMERIC_KEYBOARD_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.main.numeric_keyboard_fragment"

private const val LIST_ITEMS_FRAGMENT = "com.zalnobex.grutas_de_mira_de_aire.ui.main.list_items_fragment"

private const val LEAVE_APPLICATION_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.main.leave_application_dialog"

private const val UNEXPECTED_ERROR_DIALOG = "com.zalnobex.grutas_de_mira_de_aire.ui.main.unexpected_error_dialog"
