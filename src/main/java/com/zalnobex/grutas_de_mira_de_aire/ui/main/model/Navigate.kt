/*
 * Pairs a navigation target with a URL string; both have defaults, so either can be omitted.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

data class Navigate(
    val navigateTo: NavigateTo = NavigateTo.UNKNOWN,
    val url: String = ""
)
