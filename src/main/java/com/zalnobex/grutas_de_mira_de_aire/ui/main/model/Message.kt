/*
 * Wraps a message type, which defaults to UNKNOWN when none is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

data class Message(
    val messageType: MessageType = MessageType.UNKNOWN
)
