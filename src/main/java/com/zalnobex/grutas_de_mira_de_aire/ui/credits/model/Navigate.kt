/*
 * Wraps the NavigateTo target to go to; without an argument it holds UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.credits.model

data class Navigate(
    val navigateTo: NavigateTo = NavigateTo.UNKNOWN
)
