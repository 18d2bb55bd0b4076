/*
 * Wraps a MessageType; calling Message() with no argument yields UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

data class Message(val messageType: MessageType = MessageType.UNKNOWN)
