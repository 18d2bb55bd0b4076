/*
 * Wraps a settings message type, which defaults to UNKNOWN when unset.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.settings.model

data class Message(
    val messageType: MessageType = MessageType.UNKNOWN
)
