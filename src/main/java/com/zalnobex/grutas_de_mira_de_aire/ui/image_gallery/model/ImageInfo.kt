/*
 * Carries one gallery image's id, position, order, image string and description.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.model

data class ImageInfo (
    val id: Long,
    val position: Int,
    val order: Int,
    val image: String,
    val description: String
)
