package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.domain.model.Session
import com.zalnobex.data_source.model.Session as DataSession

/**
 * Copies the session fields one to one. viewedItems always starts as an empty list.
 */
fun DataSession.asDomainModel(): Session = Session(
    id = id,
    startedAt = startedAt,
    endedAt = endedAt,
    organizationId = organizationId,
    tourId = tourId,
    versionId = versionId,
    languageId = languageId,
    userId = userId,
    viewedItems = mutableListOf()
)

/**
 * Copies the same fields back. viewedItems is always empty, so it is never written.
 */
fun Session.asDataModel(): DataSession = DataSession(
    id = id,
    startedAt = startedAt,
    endedAt = endedAt,
    organizationId = organizationId,
    tourId = tourId,
    versionId = versionId,
    languageId = languageId,
    userId = userId,
    viewedItems = mutableListOf()
)
