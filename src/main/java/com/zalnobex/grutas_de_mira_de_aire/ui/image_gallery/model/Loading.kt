/*
 * Wraps a loading flag that defaults to true when no value is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model

data class Loading (
    val isLoading: Boolean = true
)
