/*
 * Targets a Navigate can hold, with UNKNOWN as its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

enum class NavigateTo
{
    UNKNOWN, MAIN_ACTIVITY
}
