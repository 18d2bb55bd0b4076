/*
 * Wraps a NavigateTo target; calling Navigate() with no argument targets UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

data class Navigate(
        val navigateTo: NavigateTo = NavigateTo.UNKNOWN
)
