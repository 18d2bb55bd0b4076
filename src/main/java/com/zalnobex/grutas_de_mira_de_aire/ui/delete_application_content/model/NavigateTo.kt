/*
 * Lists the delete screen's destinations, where UNKNOWN is the idle value restored after
 * navigation.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.model

enum class NavigateTo{
    UNKNOWN,
    LIST_VERSIONS,
    CLOSE_FRAGMENT
}
