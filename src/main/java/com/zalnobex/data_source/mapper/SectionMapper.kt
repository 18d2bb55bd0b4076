/*
 * Maps sections both ways between the data and local models.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.Section
import com.zalnobex.local_data_source.model.Section as LocalSection

fun Section.asLocalModel() = LocalSection(
    id = id,
    position = position,
    color = color,
    image = image,
    tourId = tourId,
)

/**
 * Translations and items start as empty mutable lists, because asLocalModel passes only the scalar
 * fields and tourId.
 */
fun LocalSection.asDataModel() = Section(
    id = id,
    position = position,
    color = color,
    image = image,
    translations = mutableListOf(),
    items = mutableListOf(),
    tourId = tourId,
)
