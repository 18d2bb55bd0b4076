/*
 * Links a download to organization, tour, version, language and user ids, with a String time.
 */
package com.zalnobex.domain.model

data class Download(
    val id: Long,
    val downloadedAt: String,
    val organizationId: Long,
    val tourId: Long,
    val versionId: Long,
    val languageId: Long,
    val userId: Long
)
