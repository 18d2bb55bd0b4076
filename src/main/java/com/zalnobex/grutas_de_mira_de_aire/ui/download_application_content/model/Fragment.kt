/*
 * Wraps a single FragmentType value, defaulting to UNKNOWN when none is given.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.download_application_content.model

data class Fragment(
    val fragmentType: FragmentType = FragmentType.UNKNOWN
)
