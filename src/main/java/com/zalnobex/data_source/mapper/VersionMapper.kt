/*
 * Converts app versions between the local storage model and the data model by copying id,
 * position, code, both icons and enabled.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.Version
import com.zalnobex.local_data_source.model.Version as LocalVersion

/**
 * Translations start as a new empty mutable list, and asLocalModel does not pass them on.
 */
fun LocalVersion.asDataModel(): Version = Version(
    id = id,
    position = position,
    code = code,
    mainIcon = mainIcon,
    secondaryIcon = secondaryIcon,
    translations = mutableListOf(),
    enabled = enabled
)

fun Version.asLocalModel(): LocalVersion = LocalVersion(
    id = id,
    position = position,
    code = code,
    mainIcon = mainIcon,
    secondaryIcon = secondaryIcon,
    enabled = enabled
)
