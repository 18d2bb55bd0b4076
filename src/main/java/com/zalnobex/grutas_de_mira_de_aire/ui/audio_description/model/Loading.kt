/*
 * Wraps a single loading flag, which defaults to true when omitted.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

data class Loading(
  val isLoading: Boolean = true
)
