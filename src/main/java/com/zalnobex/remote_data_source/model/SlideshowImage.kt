/*
 * Gson JSON model for one slideshow image; only id is declared non-null, so name, url, time and
 * caption may be absent.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

data class SlideshowImage(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("time")
    val time: Long?,
    @SerializedName("caption")
    val caption: String?
)
