/*
 * Wraps a single flag; its default of true means loading is in progress.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model

data class Loading(
    val isLoading: Boolean = true
)
