/*
 * Lists the message kinds a Message can carry; UNKNOWN is Message's default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

enum class MessageType {
    UNKNOWN,
    LEAVE_APPLICATION,
    UNEXPECTED_ERROR
}
