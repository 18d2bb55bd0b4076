/*
 * Carries one message kind to show, and defaults to UNKNOWN when none is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.who_are_we.model

data class Message(
    val messageType: MessageType = MessageType.UNKNOWN
)
