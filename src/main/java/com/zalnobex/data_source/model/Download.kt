/*
 * Records a user's download of one tour version in one language, for one organization.
 */
package com.zalnobex.data_source.model

data class Download(
    val id: Long,
    val downloadedAt: String,
    val organizationId: Long,
    val tourId: Long,
    val versionId: Long,
    val languageId: Long,
    val userId: Long,
)
