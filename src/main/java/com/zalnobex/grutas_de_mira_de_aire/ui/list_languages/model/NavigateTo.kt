/*
 * Targets a Navigate can carry; UNKNOWN is its default value.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model

enum class NavigateTo {
    UNKNOWN,
    LIST_VERSIONS,
    CLOSE_APPLICATION,
}
