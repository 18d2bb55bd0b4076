/*
 * Navigation targets; UNKNOWN is the value a default Navigate starts with.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY,
    CLOSE_APPLICATION
}
