/*
 * The two values an ItemInfo's mutable state field can hold.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

enum class ItemState
{
    CONFIGURE_ITEM, UPDATE_FAVORITE_STATE
}
