/*
 * Kinds of message a Message can carry; UNKNOWN serves as its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model

enum class MessageType {
    UNKNOWN, UNEXPECTED_ERROR,
    FAVORITE_DELETED
}
