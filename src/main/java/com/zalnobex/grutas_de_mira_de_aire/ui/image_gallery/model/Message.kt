/*
 * Wraps a gallery message type, defaulting to UNKNOWN when none is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model

data class Message(
    val messageType: MessageType = MessageType.UNKNOWN
)
