/*
 * The kinds of message a Message can carry; UNKNOWN is Message's default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_items.model

enum class MessageType {
    UNKNOWN,
    UNEXPECTED_ERROR
}
