/*
 * Kinds of message available; UNKNOWN is the default that Message uses.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.information.model

enum class MessageType {
    UNKNOWN,
    UNEXPECTED_ERROR
}
