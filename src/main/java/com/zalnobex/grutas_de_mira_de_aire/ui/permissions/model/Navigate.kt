/*
 * Wraps one NavigateTo target, which defaults to UNKNOWN when none is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model

data class Navigate(val navigateTo: NavigateTo = NavigateTo.UNKNOWN)
