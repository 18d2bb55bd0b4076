/*
 * Lists the message kinds the gallery Message can carry.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model

enum class MessageType {
    UNKNOWN, UNEXPECTED_ERROR
}
