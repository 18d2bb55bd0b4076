/*
 * Targets a Navigate can carry; UNKNOWN is Navigate's default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY,
    EXPAND,
    COLLAPSE,
}
