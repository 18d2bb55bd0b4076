/*
 * Lists the two values that an ItemInfo's state field can hold.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

enum class ItemState {
    CONFIGURE_ITEM,
    UPDATE_FAVORITE_STATE
}
