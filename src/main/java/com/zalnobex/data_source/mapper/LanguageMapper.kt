/*
 * Maps languages into the data model from either the local Language entity or LanguagePOJO, and
 * back to the entity only.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.Language
import com.zalnobex.local_data_source.model.LanguagePOJO
import com.zalnobex.local_data_source.model.Language as LocalLanguage

fun LocalLanguage.asDataModel() = Language(
    id = id,
    position = position,
    code = code,
    title = title,
    mainIcon = mainIcon,
    secondaryIcon = secondaryIcon,
    enabled = enabled,
)

/**
 * This copies the same seven fields as the entity version, so equal source values give equal
 * Language results.
 */
fun LanguagePOJO.asDataModel() = Language(
    id = id,
    position = position,
    code = code,
    title = title,
    mainIcon = mainIcon,
    secondaryIcon = secondaryIcon,
    enabled = enabled,
)

fun Language.asLocalModel() = LocalLanguage(
    id = id,
    position = position,
    code = code,
    title = title,
    mainIcon = mainIcon,
    secondaryIcon = secondaryIcon,
    enabled = enabled,
)
