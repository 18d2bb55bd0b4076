/*
 * Holds an organization's display data with no defaults, so every value must be supplied:
 * identity, ordering, images, plain and customized texts, links and an icon flag.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.main.model

data class OrganizationInfo(
    val id: Long,
    val position: Int,
    val logo: String,
    val image: String,
    val title: String,
    val customizedTitle: String,
    val subtitle: String,
    val customizedSubtitle: String,
    val facebookUrl: String,
    val instagramUrl: String,
    val twitterUrl: String,
    val youtubeUrl: String,
    val websiteUrl: String,
    val showSocialMediaIcons: Boolean,
)
