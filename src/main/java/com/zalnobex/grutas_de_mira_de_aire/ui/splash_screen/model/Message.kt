/*
 * Wraps one MessageType, which is UNKNOWN unless another is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model

data class Message(
    val messageType: MessageType = MessageType.UNKNOWN
)
