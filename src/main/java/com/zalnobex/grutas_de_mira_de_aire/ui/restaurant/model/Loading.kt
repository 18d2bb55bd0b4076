/*
 * Holds whether the restaurant screen is loading; defaults to true.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model

data class Loading(val isLoading: Boolean = true)
