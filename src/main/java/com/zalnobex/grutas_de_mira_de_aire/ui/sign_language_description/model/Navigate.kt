/*
 * Wraps a NavigateTo target, so a Navigate() without arguments holds UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

data class Navigate(val navigateTo: NavigateTo = NavigateTo.UNKNOWN)
