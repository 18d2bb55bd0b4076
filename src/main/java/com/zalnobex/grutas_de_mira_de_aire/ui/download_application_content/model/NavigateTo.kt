/*
 * Enumerates navigation targets: the UNKNOWN default, MAIN_ACTIVITY and CLOSE_APPLICATION.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY,
    CLOSE_APPLICATION
}
