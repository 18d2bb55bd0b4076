package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

/**
 * Declared Long to match the delay type UpdateTimeProgressHandler takes.
 */
private const val DELAY_TO_UPDATE_TIME = 300L
