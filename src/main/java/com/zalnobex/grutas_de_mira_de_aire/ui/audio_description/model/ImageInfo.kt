/*
 * Slideshow image whose entry time is already multiplied by 1000.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

data class ImageInfo(
    val id: Long,
    val entryTime: Long,
    val image: String
)
