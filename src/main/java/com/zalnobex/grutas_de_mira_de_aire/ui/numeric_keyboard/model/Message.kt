/*
 * Message value with a type, UNKNOWN by default, and min and max numbers defaulting to 0.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.model

data class Message(
    val messageType: MessageType = MessageType.UNKNOWN,
    val min: Int = 0,
    val max: Int = 0
)
