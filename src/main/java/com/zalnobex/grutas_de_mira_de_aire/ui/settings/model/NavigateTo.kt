/*
 * Lists the navigation targets: a default UNKNOWN and the main activity.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.settings.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY
}
