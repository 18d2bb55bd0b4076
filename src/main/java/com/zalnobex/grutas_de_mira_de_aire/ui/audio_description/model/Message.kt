/*
 * Wraps one MessageType, which is UNKNOWN when constructed without arguments.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

data class Message(
  val messageType: MessageType = MessageType.UNKNOWN
)
