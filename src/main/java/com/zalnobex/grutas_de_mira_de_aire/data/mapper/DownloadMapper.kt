/*
 * Copies a download record field by field between the data-source and domain models in both
 * directions; the download time and the organization, tour, version, language and user ids pass
 * through unchanged, so a round trip keeps the same values.
 */
package com.zalnobex.grutas_de_mira_de_aire.data.mapper

import com.zalnobex.domain.model.Download
import com.zalnobex.data_source.model.Download as DownloadDM

fun DownloadDM.asDomainModel() : Download {
    return Download(
        id = this.id,
        downloadedAt = this.downloadedAt,
        organizationId = this.organizationId,
        tourId = this.tourId,
        versionId = this.versionId,
        languageId = this.languageId,
        userId = this.userId
    )
}

fun Download.asDataModel() : DownloadDM {
    return DownloadDM(
        id = this.id,
        downloadedAt = this.downloadedAt,
        organizationId = this.organizationId,
        tourId = this.tourId,
        versionId = this.versionId,
        languageId = this.languageId,
        userId = this.userId
    )
}
