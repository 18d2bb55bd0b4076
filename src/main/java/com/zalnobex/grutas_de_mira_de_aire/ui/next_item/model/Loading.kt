/*
 * Wraps one loading flag, which is true when constructed without arguments.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model

data class Loading(val isLoading: Boolean = true)
