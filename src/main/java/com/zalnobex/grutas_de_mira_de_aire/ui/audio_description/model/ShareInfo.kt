/*
 * Pairs a java.io.File with a description string in one value.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

import java.io.File

data class ShareInfo(
  val file: File,
  val description: String
)
