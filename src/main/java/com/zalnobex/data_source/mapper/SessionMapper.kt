package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.Session
import com.zalnobex.local_data_source.model.Session as LocalSession

fun Session.asLocalModel() = LocalSession(
    id = id,
    startedAt = startedAt,
    endedAt = endedAt,
    organizationId = organizationId,
    tourId = tourId,
    versionId = versionId,
    languageId = languageId,
    userId = userId,
)


/**
 * viewedItems starts as a new empty list, and asLocalModel does not store it, so viewed items must
 * be loaded separately.
 */
fun LocalSession.asDataModel() = Session(
    id = id,
    startedAt = startedAt,
    endedAt = endedAt,
    viewedItems = mutableListOf(),
    organizationId = organizationId,
    tourId = tourId,
    versionId = versionId,
    languageId = languageId,
    userId = userId,
)
