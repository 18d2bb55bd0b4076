/*
 * Lists message kinds; UNKNOWN is the default that Message falls back to.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

enum class MessageType {

    UNKNOWN,
    INTERNET_CONNECTION_UNAVAILABLE,
    INTERNET_CONNECTION_INTERRUPTED,
    DOWNLOAD_ERROR,
    UNEXPECTED_ERROR

}
