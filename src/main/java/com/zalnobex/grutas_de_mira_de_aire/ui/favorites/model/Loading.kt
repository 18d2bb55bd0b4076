/*
 * Flags whether loading is in progress; a new instance defaults to true.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model

data class Loading(val isLoading : Boolean = true)
