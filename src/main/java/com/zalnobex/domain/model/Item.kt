/*
 * Immutable domain record of an item: images, titles, per-version textual descriptions with audio
 * or video, Bluetooth and GPS placement fields, favorite and concluded flags, and slideshow,
 * gallery and question lists.
 */
package com.zalnobex.domain.model

/**
 * All properties are val, so updating a flag means copy(); equality compares every field, lists
 * included.
 */
data class Item(
    val id: Long,
    val position: Int,
    val color: String,
    val listImage: String,
    val thumbnailImage: String,
    val baseImage: String,
    val socialNetworksImage: String,
    val title: String,
    val subtitle: String,
    val generalVersionTextualDescription: String,
    val generalVersionAudio: String,
    val audioDescriptionVersionTextualDescription: String,
    val audioDescriptionVersionAudio: String,
    val signLanguageVersionTextualDescription: String,
    val signLanguageVersionVideo: String,
    val childishVersionTextualDescription: String,
    val childishVersionAudio: String,
    val type: String,
    val bluetoothId: String,
    val priority: String,
    val locationCoordinates: String,
    val gpsRadius: Int,
    val gpsDirection: String,
    val isFavorite: Boolean,
    val isConcluded: Boolean,
    val slideshowImages: List<SlideshowImage>,
    val galleryImages: List<GalleryImage>,
    val questions: List<Question>,
    val sectionId: Long
)
