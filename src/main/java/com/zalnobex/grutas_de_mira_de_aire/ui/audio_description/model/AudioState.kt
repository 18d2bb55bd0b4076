/*
 * Playback states that the view maps onto its controls in setAudio.
 */
package com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.model

enum class AudioState {
    INITIALIZED,
    PLAYING,
    PAUSED,
    STOPPED,
    CONCLUDED,
    CURRENT_TIME_CHANGED,
    ERROR
}
