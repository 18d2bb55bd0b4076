/*
 * Wraps a settings navigation target, which defaults to UNKNOWN when unset.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.settings.model

data class Navigate(
    val navigateTo: NavigateTo = NavigateTo.UNKNOWN
)
