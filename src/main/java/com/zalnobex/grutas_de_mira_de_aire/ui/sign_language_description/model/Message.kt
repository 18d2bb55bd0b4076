/*
 * Wraps a MessageType, so a Message() without arguments carries UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

data class Message(val messageType: MessageType = MessageType.UNKNOWN)
