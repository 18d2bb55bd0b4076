/*
 * Lists the kinds of message a Message carries; UNKNOWN is Message's default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.credits.model

enum class MessageType {
    UNKNOWN,
    UNEXPECTED_ERROR
}
