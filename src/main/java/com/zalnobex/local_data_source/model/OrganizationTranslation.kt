package com.zalnobex.local_data_source.model

/**
 * Has no id of its own. As a data class, equality and hashCode compare all sixteen properties.
 */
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
