/*
 * Wraps a gallery navigation target, defaulting to UNKNOWN when none is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model

data class Navigate(
    val navigateTo: NavigateTo = NavigateTo.UNKNOWN
)
