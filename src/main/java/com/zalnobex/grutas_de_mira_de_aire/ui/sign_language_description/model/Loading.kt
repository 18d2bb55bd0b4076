/*
 * Wraps a loading flag, so a bare Loading() means loading is true.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

data class Loading(val isLoading: Boolean = true)
