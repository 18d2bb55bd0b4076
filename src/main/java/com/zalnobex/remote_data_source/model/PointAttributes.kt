/*
 * Carries a point's direction and color as raw, nullable strings from Gson.
 */
package com.zalnobex.remote_data_source.model

import com.google.gson.annotations.SerializedName

data class PointAttributes(
    @SerializedName("direction") val direction: String?,
    @SerializedName("color") val color: String?
)
