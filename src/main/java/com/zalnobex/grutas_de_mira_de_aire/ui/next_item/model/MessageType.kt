/*
 * Two message kinds, of which UNKNOWN is the default for Message.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model

enum class MessageType {
    UNKNOWN,
    UNEXPECTED_ERROR
}
