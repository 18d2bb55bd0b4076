/*
 * Wraps a NavigateTo target, which is UNKNOWN when constructed without an argument.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model

data class Navigate(val navigateTo: NavigateTo = NavigateTo.UNKNOWN)
