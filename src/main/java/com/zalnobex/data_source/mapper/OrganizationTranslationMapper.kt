/*
 * Converts organization translations between the data and local models. Each holds a title and
 * subtitle with customized variants, and textual, who-are-we, information, accessibility and
 * credits descriptions. It also holds additional information, four extra fields, and the
 * organizationId and languageId keys. Both functions copy all sixteen fields unchanged, with no
 * defaults or transformation, so a round trip keeps every value.
 */
package com.zalnobex.data_source.mapper

import com.zalnobex.data_source.model.OrganizationTranslation
import com.zalnobex.local_data_source.model.OrganizationTranslation as LocalOrganizationTranslation

fun OrganizationTranslation.asLocalModel() = LocalOrganizationTranslation(
    title = title,
    customizedTitle = customizedTitle,
    subtitle = subtitle,
    customizedSubtitle = customizedSubtitle,
    textualDescription = textualDescription,
    additionalInformation = additionalInformation,
    whoAreWeDescription = whoAreWeDescription,
    informationDescription = informationDescription,
    accessibilityDescription = accessibilityDescription,
    creditsDescription = creditsDescription,
    extra1 = extra1,
    extra2 = extra2,
    extra3 = extra3,
    extra4 = extra4,
    organizationId = organizationId,
    languageId = languageId,
)

/**
 * This mirrors asLocalModel. Keep the two field lists in step whenever either model changes.
 */
fun LocalOrganizationTranslation.asDataModel() = OrganizationTranslation(
    title = title,
    customizedTitle = customizedTitle,
    subtitle = subtitle,
    customizedSubtitle = customizedSubtitle,
    textualDescription = textualDescription,
    additionalInformation = additionalInformation,
    whoAreWeDescription = whoAreWeDescription,
    informationDescription = informationDescription,
    accessibilityDescription = accessibilityDescription,
    creditsDescription = creditsDescription,
    extra1 = extra1,
    extra2 = extra2,
    extra3 = extra3,
    extra4 = extra4,
    organizationId = organizationId,
    languageId = languageId,
)
