/*
 * Loading flag holder; a no-argument instance means loading is in progress.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model

data class Loading(
    val isLoading: Boolean = true
)
