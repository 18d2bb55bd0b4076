/*
 * Holds a loading flag, which is true unless set otherwise at construction.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.credits.model

data class Loading(
    val isLoading: Boolean = true
)
