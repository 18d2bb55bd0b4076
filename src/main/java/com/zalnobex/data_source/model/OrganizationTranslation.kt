/*
 * Holds the texts of one organization in one language, linked by organizationId and languageId;
 * every field is a non-null String, so a missing text cannot be stored as null.
 */
package com.zalnobex.data_source.model

data class OrganizationTranslation(
    val title: String,
    val customizedTitle: String,
    val subtitle: String,
    val customizedSubtitle: String,
    val textualDescription: String,
    val additionalInformation: String,
    val whoAreWeDescription: String,
    val informationDescription: String,
    val accessibilityDescription: String,
    val creditsDescription: String,
    val extra1: String,
    val extra2: String,
    val extra3: String,
    val extra4: String,
    val organizationId: Long,
    val languageId: Long
)
