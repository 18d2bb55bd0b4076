/*
 * Enumerates message kinds: the UNKNOWN default, LEAVE_APPLICATION and UNEXPECTED_ERROR.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model

enum class MessageType {
    UNKNOWN,
    LEAVE_APPLICATION,
    UNEXPECTED_ERROR
}
