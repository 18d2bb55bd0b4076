/*
 * Carries a loading flag; a default-constructed instance reports loading as true.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

data class Loading(
    val isLoading: Boolean = true
)
