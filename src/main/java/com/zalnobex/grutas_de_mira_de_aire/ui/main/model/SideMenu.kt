/*
 * Wraps a side menu state, which defaults to UNKNOWN when constructed without arguments.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

data class SideMenu(
    val sideMenuType: SideMenuType = SideMenuType.UNKNOWN
)
