/*
 * Lists the message kinds: a default UNKNOWN and an unexpected error.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.settings.model

enum class MessageType {
    UNKNOWN,
    UNEXPECTED_ERROR
}
