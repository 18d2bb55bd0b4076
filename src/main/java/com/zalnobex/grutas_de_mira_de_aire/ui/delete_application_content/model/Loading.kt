/*
 * Wraps the loading flag; note that the default is true, so Loading() reads as busy.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model

data class Loading(
    val isLoading: Boolean = true
)
