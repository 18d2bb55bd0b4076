/*
 * Lists the four targets a Navigate can carry; UNKNOWN is its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY,
    DOWNLOAD_CONTENT_ACTIVITY,
    CLOSE_APPLICATION
}
