/*
 * Destinations a Navigate can name; UNKNOWN serves as its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model

enum class NavigateTo {
    UNKNOWN,
    MAIN_ACTIVITY, AUDIO_DESCRIPTION_ACTIVITY, SIGN_LANGUAGE_DESCRIPTION_ACTIVITY
}
