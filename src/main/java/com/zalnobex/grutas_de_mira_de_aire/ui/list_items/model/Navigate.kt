/*
 * Wraps a NavigateTo destination, which is UNKNOWN when no argument is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model

data class Navigate(val navigateTo: NavigateTo = NavigateTo.UNKNOWN)
