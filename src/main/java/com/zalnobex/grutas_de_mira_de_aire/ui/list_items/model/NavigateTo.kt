/*
 * The destinations a Navigate can name; UNKNOWN is Navigate's default value.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY,
    CLOSE_APPLICATION
}
