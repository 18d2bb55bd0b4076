/*
 * Navigation value wrapping one target, which defaults to UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model

data class Navigate(
    val navigateTo: NavigateTo = NavigateTo.UNKNOWN
)
