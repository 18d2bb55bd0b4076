/*
 * Carries a loading flag, which is true when no argument is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model

data class Loading(val isLoading: Boolean = true)
