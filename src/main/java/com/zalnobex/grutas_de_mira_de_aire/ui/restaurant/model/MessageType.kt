/*
 * Kinds of message a restaurant Message carries; UNKNOWN is its default.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model

enum class MessageType {
    UNKNOWN,
    UNEXPECTED_ERROR
}
