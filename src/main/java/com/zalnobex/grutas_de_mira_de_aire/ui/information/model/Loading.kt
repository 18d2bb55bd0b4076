/*
 * Holds a loading flag that is true unless set otherwise.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.information.model

data class Loading(
    val isLoading: Boolean = true
)
