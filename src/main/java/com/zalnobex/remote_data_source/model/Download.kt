/*
 * Gson download record; the keys language and version fill the id fields, and downloaded_at stays
 * a raw string.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

data class Download(
    @SerializedName("language")
    val languageId: Long,
    @SerializedName("version")
    val versionId: Long,
    @SerializedName("downloaded_at")
    val downloadedAt: String
)
