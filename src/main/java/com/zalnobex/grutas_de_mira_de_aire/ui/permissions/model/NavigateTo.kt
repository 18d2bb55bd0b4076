/*
 * Navigation outcomes: UNKNOWN, or closing with permissions either granted or denied.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.permissions.model

enum class NavigateTo {
    UNKNOWN,
    CLOSE_WITH_PERMISSIONS_GRANTED,
    CLOSE_WITH_PERMISSIONS_DENIED
}
