/*
 * Wraps the MessageType to show; without an argument it holds UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.credits.model

data class Message(
    val messageType: MessageType = MessageType.UNKNOWN
)
