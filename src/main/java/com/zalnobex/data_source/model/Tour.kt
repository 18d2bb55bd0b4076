/*
 * Describes a tour's display, route and scoring fields, its sections and its per-language
 * translations.
 */
package com.zalnobex.data_source.model

/**
 * Only translations is mutable, so only it can change in place; sections stays read-only.
 */
data class Tour(
    val id: Long,
    val position: Int,
    val image: String,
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
    val translations: MutableList<TourTranslation>,
    val sections: List<Section>,
    val organizationId: Long
)
