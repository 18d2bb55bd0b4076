/*
 * Lists the targets a Navigate can carry; UNKNOWN is Navigate's default value.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.credits.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY
}
