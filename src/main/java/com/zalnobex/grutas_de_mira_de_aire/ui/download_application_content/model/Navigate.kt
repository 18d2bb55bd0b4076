/*
 * Wraps a single NavigateTo target, defaulting to UNKNOWN when none is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model

data class Navigate(
    val navigateTo: NavigateTo = NavigateTo.UNKNOWN
)
