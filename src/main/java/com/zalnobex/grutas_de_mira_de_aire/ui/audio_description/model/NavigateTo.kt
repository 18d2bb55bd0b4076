/*
 * Lists the targets a Navigate can carry, with UNKNOWN as its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

enum class NavigateTo {
  UNKNOWN,
  MAIN_ACTIVITY
}
