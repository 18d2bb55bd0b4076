/*
 * Holds a loading flag that starts as true until it is replaced.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.settings.model

data class Loading(
    val isLoading: Boolean = true
)
