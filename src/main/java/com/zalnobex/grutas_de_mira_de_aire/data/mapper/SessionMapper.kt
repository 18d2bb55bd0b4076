package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.domain.model.Session
import com.zalnobex.data_source.model.Session as DataSession

/**
 * Copies the session fields one to one. itemsKeyValue always starts as an empty list.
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
    itemsKeyValue = mutableListOf()
)

/**
 * Copies the same fields back. items is always empty, so itemsKeyValue is never written.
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
    items = mutableListOf()
)
