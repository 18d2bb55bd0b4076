/*
 * Navigation targets a restaurant Navigate can carry; UNKNOWN is its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY
}
