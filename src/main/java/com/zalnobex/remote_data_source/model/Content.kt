/*
 * Gson-mapped content item holding an id, an optional title and an optional body.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?
)
