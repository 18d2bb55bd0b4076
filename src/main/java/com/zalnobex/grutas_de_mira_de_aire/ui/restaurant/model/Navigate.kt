/*
 * Wraps one NavigateTo target for the restaurant screen, defaulting to UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model

data class Navigate(val navigateTo: NavigateTo = NavigateTo.UNKNOWN)
