/*
 * Wraps a MessageType, which is UNKNOWN when constructed without an argument.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model

data class Message(val messageType: MessageType = MessageType.UNKNOWN)
