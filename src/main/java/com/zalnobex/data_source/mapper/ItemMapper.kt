/*
 * Maps items both ways between the data and local models. Position, color, the four image fields,
 * type, bluetoothId, priority, locationCoordinates, gpsRadius, gpsDirection and sectionId are
 * copied directly in each direction.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.Item
import com.zalnobex.local_data_source.model.Item as LocalItem

/**
 * Only scalar fields and sectionId are stored. Translations, gallery images, questions and slideshow images
 * are left out.
 */
fun Item.asLocalModel() = LocalItem(
    id = id,
    position = position,
    color = color,
    listImage = listImage,
    thumbnailImage = thumbnailImage,
    baseImage = baseImage,
    socialNetworksImage = socialNetworksImage,
    type = type,
    bluetoothId = bluetoothId,
    priority = priority,
    locationCoordinates = locationCoordinates,
    gpsRadius = gpsRadius,
    gpsDirection = gpsDirection,
    sectionId = sectionId,
)

/**
 * The four nested lists start as new empty mutable lists. A round trip through the local model
 * therefore drops any translations, gallery images, questions and slideshow images, and callers
 * that need them must load and add them afterwards.
 */
fun LocalItem.asDataModel() = Item(
    id = id,
    position = position,
    color = color,
    listImage = listImage,
    thumbnailImage = thumbnailImage,
    baseImage = baseImage,
    socialNetworksImage = socialNetworksImage,
    type = type,
    bluetoothId = bluetoothId,
    priority = priority,
    locationCoordinates = locationCoordinates,
    gpsRadius = gpsRadius,
    gpsDirection = gpsDirection,
    translations = mutableListOf(),
    galleryImages = mutableListOf(),
    questions = mutableListOf(),
    slideshowImages = mutableListOf(),
    sectionId = sectionId,
)
