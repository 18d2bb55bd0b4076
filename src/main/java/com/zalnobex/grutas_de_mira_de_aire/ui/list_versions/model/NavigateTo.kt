/*
 * Lists navigation targets; UNKNOWN is the default that Navigate falls back to.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

enum class NavigateTo {

    UNKNOWN,
    MAIN_ACTIVITY,
    CLOSE_FRAGMENT,
    CLOSE_APPLICATION

}
