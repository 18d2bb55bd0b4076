/*
 * Three navigation targets, of which UNKNOWN is the default for Navigate.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.next_item.model

enum class NavigateTo {
    UNKNOWN,
    NEXT_ITEM_DESCRIPTION,
    CLOSE
}
