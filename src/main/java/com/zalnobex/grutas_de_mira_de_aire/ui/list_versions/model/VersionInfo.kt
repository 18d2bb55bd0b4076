/*
 * Describes one version entry, with fixed identity and display fields as vals and selection,
 * download, progress and cancel state as vars.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

/**
 * Because the vars are constructor properties, changing one on an instance also changes its
 * equals, hashCode and copy results.
 */
data class VersionInfo(
        val id: Long,
        val position: Int,
        val code: String,
        val order: Int,
        val icon: Int,
        val title: String,
        val info: String,
        val canBeDeleted: Boolean,
        var selected: Boolean,
        var downloaded: Boolean,
        var downloading: Boolean,
        var downloadProgress: Int,
        var canceling: Boolean
)
