package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description

/**
 * Skipping back moves further than skipping forward: 5000 against 2000.
 */
private const val SKIP_BACK = 5000
private const val SKIP_FORWARD = 2000
