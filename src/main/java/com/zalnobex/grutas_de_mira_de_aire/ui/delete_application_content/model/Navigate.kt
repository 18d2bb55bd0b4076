/*
 * Holds a navigation request; the default UNKNOWN means there is nowhere to navigate.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model

data class Navigate(
    val navigateTo: NavigateTo = NavigateTo.UNKNOWN
)
