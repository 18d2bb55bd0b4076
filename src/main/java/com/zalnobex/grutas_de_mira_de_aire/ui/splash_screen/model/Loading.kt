/*
 * Holds whether the splash screen is loading, starting as true.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model

data class Loading(
    val isLoading: Boolean = true
)
