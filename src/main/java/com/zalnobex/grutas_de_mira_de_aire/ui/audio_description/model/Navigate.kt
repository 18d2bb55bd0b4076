/*
 * Wraps one NavigateTo target, which defaults to UNKNOWN when omitted.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

data class Navigate(
  val navigateTo: NavigateTo = NavigateTo.UNKNOWN
)
