/*
 * Holds one tour's titles and descriptions, map route and zoom data, difficulty, duration,
 * distance, progress counters, sections and organization id as a single immutable value.
 */
package com.zalnobex.domain.model

/**
 * Every property is a val, so a change such as a new correctQuestions count needs copy(); equality
 * compares all fields, including the whole sections list.
 */
data class Tour(
    val id: Long,
    val position: Int,
    val image: String,
    val title: String,
    val customizedTitle: String,
    val subtitle: String,
    val customizedSubtitle: String,
    val textualDescription: String,
    val additionalInformation: String,
    val color: String,
    val path: String,
    val alternativePath: String,
    val locationCoordinates: String,
    val zoom: Int,
    val difficulty: Int,
    val duration: String,
    val distance: String,
    val contentUsageTime: Int,
    val correctQuestions: Int,
    val sections: List<Section>,
    val organizationId: Long,
)
