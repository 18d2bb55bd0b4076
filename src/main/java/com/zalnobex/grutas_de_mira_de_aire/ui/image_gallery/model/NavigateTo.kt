/*
 * Lists the navigation targets the gallery Navigate can carry.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model

enum class NavigateTo {
    UNKNOWN, MAIN_ACTIVITY, EXPAND, COLLAPSE
}
