/*
 * Converts version translations between the local and data models. Both directions copy title,
 * subtitle, info, versionId and languageId by name with no change, so a round trip keeps every
 * value.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.VersionTranslation
import com.zalnobex.local_data_source.model.VersionTranslation as LocalVersionTranslation

fun LocalVersionTranslation.asDataModel(): VersionTranslation = VersionTranslation(
    title = title,
    subtitle = subtitle,
    info = info,
    versionId = versionId,
    languageId = languageId
)

fun VersionTranslation.asLocalModel(): LocalVersionTranslation = LocalVersionTranslation(
    title = title,
    subtitle = subtitle,
    info = info,
    versionId = versionId,
    languageId = languageId
)
