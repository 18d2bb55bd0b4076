/*
 * Flags whether the splash step has concluded; it starts as false.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model

data class Splash(
    val concluded: Boolean = false
)
