/*
 * Holds a message to show; the default UNKNOWN means no message is pending.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model

data class Message(
    val messageType: MessageType = MessageType.UNKNOWN
)
