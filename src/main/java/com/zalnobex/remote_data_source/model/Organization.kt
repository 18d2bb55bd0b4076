/*
 * Gson-mapped root object that loadData returns, holding profile text, social fields, media size
 * strings, attributes and nested contents and rooms. Every field except id is nullable, so
 * consumers must handle absent values, including missing lists.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

/**
 * Media sizes arrive as strings and are not parsed here.
 */
data class Organization(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("facebook")
    val facebook: String?,
    @SerializedName("instagram")
    val instagram: String?,
    @SerializedName("twitter")
    val twitter: String?,
    @SerializedName("youtube")
    val youtube: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("primaryText")
    val primaryText: String?,
    @SerializedName("secondaryText")
    val secondaryText: String?,
    @SerializedName("mediaSizeMin")
    val mediaSizeMin: String?,
    @SerializedName("mediaSizeMg")
    val mediaSizeMg: String?,
    @SerializedName("attributes")
    val attributes: OrganizationAttributes?,
    @SerializedName("contents")
    val contents: List<Content>?,
    @SerializedName("rooms")
    val rooms: List<Room>?
)
