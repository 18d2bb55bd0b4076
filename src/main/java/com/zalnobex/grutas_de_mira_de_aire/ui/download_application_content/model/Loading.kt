/*
 * Wraps one loading flag, which defaults to true when created without arguments.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model

data class Loading(
    val isLoading: Boolean = true
)
