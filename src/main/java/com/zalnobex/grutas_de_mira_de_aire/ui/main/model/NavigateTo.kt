/*
 * Lists the destinations a Navigate can name, from activities to a social media page or closing
 * the application.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

enum class NavigateTo {
    UNKNOWN,
    WHO_ARE_WE_ACTIVITY,
    INFORMATION_ACTIVITY,
    RESTAURANT_ACTIVITY,
    SETTINGS_ACTIVITY,
    CREDITS_ACTIVITY,
    FAVORITES_ACTIVITY,
    AUDIO_DESCRIPTION_ACTIVITY,
    SIGN_LANGUAGE_DESCRIPTION_ACTIVITY,
    SOCIAL_MEDIA_PAGE,
    CLOSE_APPLICATION
}
