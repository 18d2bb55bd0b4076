package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description

/**
 * 5 * 1000 = 5000, so skipping back goes farther than skipping forward (2000).
 */
private const val SKIP_BACK = 5 * 1000
private const val SKIP_FORWARD = 2 * 1000
