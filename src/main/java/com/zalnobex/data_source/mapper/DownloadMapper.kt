/*
 * Converts download records between the data and local models by copying the same seven fields
 * unchanged each way: id, downloadedAt, and the organization, tour, version, language and user
 * ids.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.Download
import com.zalnobex.local_data_source.model.Download as LocalDownload

fun Download.asLocalModel() = LocalDownload(
    id = id,
    downloadedAt = downloadedAt,
    organizationId = organizationId,
    tourId = tourId,
    versionId = versionId,
    languageId = languageId,
    userId = userId,
)

fun LocalDownload.asDataModel() = Download(
    id = id,
    downloadedAt = downloadedAt,
    organizationId = organizationId,
    tourId = tourId,
    versionId = versionId,
    languageId = languageId,
    userId = userId,
)
