/*
 * Navigation targets; UNKNOWN is the default that Navigate uses.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.information.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY
}
