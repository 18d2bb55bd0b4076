/*
 * Playback snapshot passed to the view; state can change in place.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

data class AudioInfo(
    var state: AudioState,
    val duration: Int,
    val currentTime: Int
)
