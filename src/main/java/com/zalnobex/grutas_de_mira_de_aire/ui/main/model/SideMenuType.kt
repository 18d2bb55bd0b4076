/*
 * Lists the side menu states a SideMenu can hold: open, closed, or UNKNOWN by default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

enum class SideMenuType {
    UNKNOWN,
    OPEN,
    CLOSE
}
