/*
 * Lists the three message kinds a Message can carry; UNKNOWN is its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.splash_screen.model

enum class MessageType {
    UNKNOWN,
    CREATE_NEW_USER,
    APPLICATION_ERROR
}
