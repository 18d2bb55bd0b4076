/*
 * One favorite's data: id, position, shown order, image file path, title and section id.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.favorites.model

data class FavoriteInfo(val id: Long, val position: Int, val order: Int, val image : String,
                        val title : String, val sectionId: Long
)
