/*
 * Wraps one NavigateTo target, which is UNKNOWN unless another is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model

data class Navigate(
    val navigateTo: NavigateTo = NavigateTo.UNKNOWN
)
