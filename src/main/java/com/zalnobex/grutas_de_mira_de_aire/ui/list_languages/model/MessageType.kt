/*
 * Kinds of message a Message can carry; UNKNOWN is its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.model

enum class MessageType {
    UNKNOWN,
    UNEXPECTED_ERROR,
}
