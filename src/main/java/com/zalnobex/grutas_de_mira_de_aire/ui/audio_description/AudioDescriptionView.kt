package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

/**
 * A Long, matching the delay type UpdateTimeProgressHandler takes.
 */
private const val DELAY_TO_UPDATE_TIME = 300L
