/*
 * Holds which fragment type to show; with no arguments it is UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

data class Fragment(
    val fragmentType: FragmentType = FragmentType.UNKNOWN
)
