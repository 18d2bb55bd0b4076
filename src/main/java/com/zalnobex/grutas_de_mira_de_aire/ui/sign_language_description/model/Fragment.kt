/*
 * Holds a FragmentType and a nextItemId, both mutable, defaulting to UNKNOWN and 0L.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.model

data class Fragment(var fragmentType: FragmentType = FragmentType.UNKNOWN, var nextItemId: Long = 0L)
