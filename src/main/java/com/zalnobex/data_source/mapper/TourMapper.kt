/*
 * Converts tours between the local storage model and the data model. Both directions copy the same
 * fourteen scalar fields by name, from id through organizationId, with no change or validation.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.Tour
import com.zalnobex.local_data_source.model.Tour as LocalTour

/**
 * Sections and translations are not read from the local tour; each starts as a fresh empty mutable
 * list for callers to fill separately.
 */
fun LocalTour.asDataModel(): Tour {
    return Tour(
        id = id,
        position = position,
        image = image,
        color = color,
        path = path,
        alternativePath = alternativePath,
        locationCoordinates = locationCoordinates,
        zoom = zoom,
        difficulty = difficulty,
        duration = duration,
        distance = distance,
        contentUsageTime = contentUsageTime,
        correctQuestions = correctQuestions,
        sections = mutableListOf(),
        translations = mutableListOf(),
        organizationId = organizationId
    )
}

/**
 * Sections and translations are not passed on, so converting a filled Tour to the local model and
 * back leaves both lists empty.
 */
fun Tour.asLocalModel(): LocalTour {
    return LocalTour(
        id = id,
        position = position,
        image = image,
        color = color,
        path = path,
        alternativePath = alternativePath,
        locationCoordinates = locationCoordinates,
        zoom = zoom,
        difficulty = difficulty,
        duration = duration,
        distance = distance,
        contentUsageTime = contentUsageTime,
        correctQuestions = correctQuestions,
        organizationId = organizationId
    )
}
