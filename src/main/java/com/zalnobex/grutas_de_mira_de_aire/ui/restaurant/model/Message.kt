/*
 * Wraps one MessageType for the restaurant screen, defaulting to UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.restaurant.model

data class Message(val messageType: MessageType = MessageType.UNKNOWN)
