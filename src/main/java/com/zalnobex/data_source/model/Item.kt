/*
 * Holds one item's data, tied to its section by sectionId, with translations, images and questions
 * kept as lists.
 */
package com.zalnobex.data_source.model

/**
 * A data class copy shares the same mutable translations list with its source.
 */
data class Item(
    val id: Long,
    val position: Int,
    val color: String,
    val listImage: String,
    val thumbnailImage: String,
    val baseImage: String,
    val socialNetworksImage: String,
    val type: String,
    val bluetoothId: String,
    val priority: String,
    val locationCoordinates: String,
    val gpsRadius: Int,
    val gpsDirection: String,
    val translations: MutableList<ItemTranslation>,
    val slideshowImages: List<SlideshowImage>,
    val galleryImages: List<GalleryImage>,
    val questions: List<Question>,
    val sectionId: Long
)
