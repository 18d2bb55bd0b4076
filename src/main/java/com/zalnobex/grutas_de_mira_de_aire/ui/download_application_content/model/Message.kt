/*
 * Wraps a single MessageType value, defaulting to UNKNOWN when none is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model

data class Message(
    val messageType: MessageType = MessageType.UNKNOWN
)
