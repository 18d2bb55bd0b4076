/*
 * Loading flag; created without arguments it means loading is under way.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model

data class Loading(val isLoading: Boolean = true)
