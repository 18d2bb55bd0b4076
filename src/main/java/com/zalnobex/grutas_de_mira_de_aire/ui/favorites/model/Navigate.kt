/*
 * Wraps a navigation target, which defaults to UNKNOWN when none is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model

data class Navigate(val navigateTo: NavigateTo = NavigateTo.UNKNOWN)
