/*
 * Holds one version's position, code, two icons, enabled flag and a mutable list of translations.
 */
package com.zalnobex.data_source.model

data class Version(
    val id: Long,
    val position: Int,
    val code: String,
    val mainIcon: String,
    val secondaryIcon: String,
    val translations: MutableList<VersionTranslation>,
    val enabled: Boolean
)
