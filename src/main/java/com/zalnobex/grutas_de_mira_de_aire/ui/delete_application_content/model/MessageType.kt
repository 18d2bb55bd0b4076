/*
 * Lists the messages the delete screen can show, where UNKNOWN is the idle value meaning none.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model

enum class MessageType{
    UNKNOWN,
    INVALID_CODE,
    DATA_DELETED_CORRECTLY,
    DELETE_APPLICATION_CONTENT_ERROR
}
