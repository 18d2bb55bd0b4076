/*
 * Kinds a Message can carry; UNKNOWN is Message's default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.model

enum class MessageType {
    UNKNOWN,
    UNEXPECTED_ERROR
}
