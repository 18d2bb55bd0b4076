/*
 * Fragment command the ViewModel publishes; nextItemId goes with NEXT_ITEM.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

data class Fragment(
    var fragmentType: FragmentType = FragmentType.UNKNOWN,
    var nextItemId: Long = 0L
)
