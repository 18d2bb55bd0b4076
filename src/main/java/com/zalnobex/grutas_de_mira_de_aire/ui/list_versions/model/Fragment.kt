/*
 * Wraps a FragmentType; calling Fragment() with no argument yields UNKNOWN.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.model

data class Fragment(val fragmentType: FragmentType = FragmentType.UNKNOWN)
