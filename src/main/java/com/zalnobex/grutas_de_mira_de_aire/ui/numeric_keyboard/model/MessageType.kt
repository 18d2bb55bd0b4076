/*
 * Kinds of message; UNKNOWN is the value a default Message starts with.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model

enum class MessageType {
    UNKNOWN,
    UNEXPECTED_ERROR,
    ITEM_NOT_FOUND
}
